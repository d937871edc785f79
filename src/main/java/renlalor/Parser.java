package renlalor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import uriparser.ParseException;

/**
 * Implementation of a parser for deterministic regular expressions
 * 
 */
public class Parser {
	/**
	 * Input value denoting end-of-input (EOI)
	 */
	public static final char EOI = (char)1;
	
	// switch off all logging output
	static {
		// Runs once, when the class loads, and turns off every root handler and the global logger
		// for the whole JVM, not just this parser.
		Level loglevel = Level.OFF;
		Handler[] handlers = Logger.getLogger("").getHandlers();
		for (int i = 0; i < handlers.length; i++)
		   {
		   handlers[i].setLevel( loglevel );
		   }
		Logger.global.setLevel(loglevel);
	}

	/**
	 * The start state in this parser
	 */
	protected final State _startState;
	
	/**
	 * The alphabet
	 */
	protected Set<Character> _alphabet;

	/**
	 * Map from state name to State object
	 */
	protected Map<String,State> _states;
	/**
	 * The basket into which we shall put output parsed values.
	 */
	protected Basket _basket;

	/**
	 * Construct a Parser, with the given basket to receive parsed results.
	 * @param basket      where parser puts output value
	 * @param firstState  first state name
	 */
	public Parser(Basket basket, String firstState) {
		_basket = basket;
		// The start state is fixed here; later addState calls with the same name keep it.
		_startState = new State(firstState);
		_states = new HashMap<String,State>();
		_states.put(firstState, _startState);

		// add EOI to alphabet
		_alphabet = new HashSet<Character>();
		// EOI is always in the alphabet, so transitions on it pass checkInput.
		_alphabet.add(EOI);
	}
	
	/**
	 * Get the basket
	 * @return basket
	 */
	public Basket getBasket() {
	    return _basket;
	}

	/**
	 * Create a new named state in the parse state machine
	 * @param name      name of the state to create
	 */
	public void addState(String name) {

		// Keeps any state already stored under this name, so its transitions are not lost.
		_states.putIfAbsent(name,new State(name));

	}

	/**
	 * Add a range of character values to the alphabet of this parser.
	 * @param ins       array of chars to add
	 */
    public void addToAlphabet(char[] ins) {
	for (int i = 0; i < ins.length; i++) {
	    addToAlphabet(ins[i]);
	}
    }
    
	/**
	 * Add a character to the alphabet of this parser.
	 * For any state in this machine, the new character value
	 * will also need a transition
	 * @param in        value to be added
	 */
    public void addToAlphabet(char in) {
	_alphabet.add(in);
    }

    private void checkInput(char in) {
        if (!_alphabet.contains(in)) {
            // The basket decides what happens; PartialURI throws, but a basket that returns lets
            // the character carry on.
            _basket.invalidInput(""+in);
        }
    }

	/**
	 * Add a new transition to the state transition map in the parser
	 * @param fromName    transition from state
	 * @param ins         array of chars that will effect the transition
	 * @param toName      transition to this state
	 * @param filler      filler (could be null)
	 */
	public void addTransitionForChars(String fromName, char[] ins, String toName, BasketFiller filler) {
	    for (int i = 0; i < ins.length; i++) {
	    	addTransitionForInput(fromName, ins[i], toName, filler);
	    }
	}

	/**
	 * Add a transition for each input chars seen in the given Alphabet,
	 * other than the switch to EOI state
	 * @param fromName    transition from state
	 * @param toName      transition to this state
	 * @param filler      filler (could be null)
	 */
	public void addTransitionForAlphabet(String fromName, String toName, BasketFiller filler) {
		// Only covers characters in the alphabet at call time; characters added later get no
		// transition here.
		for (Character ch:_alphabet) {
			if (ch != EOI) {
				addTransitionForInput(fromName, ch, toName, filler);
			}
		}
	}

	/**
	 * Add a new transition to the state transition map in the parser.
	 * It works on the basis of specifying the chars which should prevent
	 * the transition rather than the chars to look out for the transition.
	 * 
	 * Caution: this routine relies on the current Alphabet used by
	 * the parser being accurate. If addToAlphabet("z") was added
	 * *after* this routine was called, then the transition for this
	 * character would be missing (unless z was added separately too.
	 * 
	 * @param fromName    transition from state
	 * @param notins      array of constant chars that, if seen, will *not* effect the transition
	 * @param toName      transition to this state
	 * @param filler      filler (could be null)
	 */
	public void addTransitionNotForChars(String fromName, char[] notins, String toName, BasketFiller filler) {
		// Unlike addTransitionForAlphabet, this includes EOI unless EOI is listed in notins.
		for (Character ch:_alphabet) {
			boolean found = false;
			for (char c:notins) {
				if (ch == c) {
					found = true;
					break;
				}
			}
			if (!found) {
				addTransitionForInput(fromName, ch, toName, filler);
			}
		}
	}

	/**
	 * Add a new transition to the state transition map in the parser
	 * @param fromName    transition from state
	 * @param in          constant character that will effect the transition
	 * @param toName      transition to this state
	 * @param filler      filler (could be null)
	 */
    public void addTransitionForInput(String fromName, char in, String toName, BasketFiller filler) {
	// Rejects characters outside the alphabet, so alphabet characters must be added before their
	// transitions.
	checkInput(in);
	State from = _states.get(fromName);
	// Missing states are created on demand, so transitions may name states never passed to
	// addState.
	if (from == null) {
	    from = new State(fromName);
	    _states.put(fromName,from);
	}
	State to = _states.get(toName);
	if (to == null) {
	    to = new State(toName);
	    _states.put(toName,to);
	}
	Logger.global.finest("Parser.addTransition: adding transition from ["+fromName+"] to ["+toName+"] on input ["+in+"]");	
	from.addTransition(in,to,filler);
    }

	/**
	 * Parse the given input string using the state machine 
	 * assembled according to the transitions added between states.
	 * As the parse progresses, parsed values are put into the basket.
	 * @param input        input to parse
	 * @return the basket
	 */
    public Basket parse(String input) {
		State current = _startState;
		State next = null;
		if (input == null) {
			throw new ParseException("Invalid null input");
		}

		for (int i=0; i < input.length(); i++) {
		    checkInput(input.charAt(i));
			// Looking up the next state also runs that transition's filler, before the character
			// is added to the basket.
			next = current.getNextState(input.charAt(i));
			Logger.global.fine("From state ["+current+"] on input ["+input.charAt(i)+"] ---> state ["+next+"]");
			current = next;
			// Added even when there is no next state, so the failure message includes the
			// character that failed.
			_basket.addInput(input.charAt(i));

			if (current == null) {
				// The seen text includes the failing character: for "ab!" failing at "!", seen is
				// "ab!".
				_basket.noNextState(input.substring(0,i+1));
				return _basket;
			}
		}
		
		// finish with the EOI transition
		current = current.getNextState(EOI);
		
		// The final state object is not returned; only having any EOI transition counts as
		// acceptance.
		if (current == null) {
			_basket.noNextState(input);
		}

		return _basket;
	}
}
