package renlalor;

/**
 * Actions are bound to single transitions and run when a state looks up that transition, before
 * the state changes.
 */
public interface BasketFiller {
	/**
	 * To be executed when the transition associated with a fill occurs
	 */
	public void action();
}
