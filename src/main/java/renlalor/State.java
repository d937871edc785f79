package renlalor;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Represents a state in a parse state machine.
 *
 */
public class State {
	/**
	 * Name of this state
	 */
	private final String _name;

	/**
	 * the state transition function -- a map from chars to the
	 * next states for this current state.
	 */
	private Map<Character,State> _stf;

	/**
	 * Filler to call to fill some next output for the basket, per input char (absent = none).
	 */
	private Map<Character,BasketFiller> _basketFillers;

	/**
	 * Construct a State with given name (for logging purposes)
	 * @param name
	 */
	public State(String name) {
		_name = name;
		_stf = new HashMap<Character,State>();
		_basketFillers = new HashMap<Character,BasketFiller>();
	}

	/**
	 * Add a transition from this state
	 * @param input       the character on which to perform the given transition
	 * @param next        the state to go to given this input
	 * @param filler      null, or a BasketFiller signifying how the basket should be filled
	 */
	public void addTransition(char input, State next, BasketFiller filler) {
		// Each character may have one transition per state, which keeps the machine deterministic;
		// a second one throws.
		if (_stf.get(input) != null)
		{
			throw new RuntimeException(getName()+" already has transition on ["+input+"] going to ["+next+"]");
		} else {
			_stf.put(input,next);
			if (filler != null) {
				// Characters with no filler simply have no entry, and the getter then returns
				// null.
				_basketFillers.put(input, filler);
			}
		}
		
	}
	
	/**
	 * Get the next state for the given input value, null if there is none.
	 * @param input        current input.
	 */
	public State getNextState(char input) {
		State next = _stf.get(input);
		// The filler is looked up even when there is no next state, so a filler can run on a
		// character that has no transition.
		BasketFiller filler = _basketFillers.get(input);
		Logger.global.finer("(state ["+getName()+"], input["+input+"], next["+next+"], filler= ["+filler+"])");
		if (filler != null) {
			// The action runs on every lookup, not only while parsing; callers must not use this
			// method just to test for a transition.
			filler.action();
		}
		return next;
	}
	
	/**
	 * Get the name of this state
	 * @return state name
	 */
	public String getName() {
		return _name;
	}

	/**
	 * Override to get more helpful printout
	 */
	public String toString() {
		return _name;
	}
	

	
	/**
	 * Implement equality between States
	 * @return true if obj can be considered equal to this, false otherwise
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof State)) 
			return false;
		
		State other = (State) obj;
		// Equality is by name only, as is hashCode.
		if (this._name.equals(other._name)) {
			return true;
		}
		
		return false;
	}

	/**
	 * Hash by name, consistent with equals
	 * @return hash code of the state name
	 */
	public int hashCode() {
		return _name.hashCode();
	}

}
