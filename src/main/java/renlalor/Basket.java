package renlalor;

/**
 * A Basket is the output of the parser
 * (a collector of parsed input values)
 *
 */
public interface Basket {

	/**
	 * notify basket of input added (may be useful for tracking partial parses)
	 * @param c          added input
	 */
	public void addInput(char c);
	
	/**
	 * notify basket parse has ended, with given input currently seen
	 * (happens if there is no next state for the current state)
	 * @param seen       input seen so far
	 */
	public void noNextState(String seen);
	
	/**
	 * notify basket that an invalid value, not in the alphabet, has been seen
	 * @param input      invalid input
	 */
	public void invalidInput(String input);
}
