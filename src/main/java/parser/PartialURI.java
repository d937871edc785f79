package parser;

import java.util.logging.Logger;

import renlalor.Basket;

import uriparser.ParseException;
import uriparser.URI;

/**
 * Object for storing the parsed components of a URI.
 * Can be used to to collect the components of the URI as parsing progresses
 * if partial parses are considered useful to the client.
 * 
 *
 */
public class PartialURI extends URI implements Basket {

		/**
		 * Characters seen since the last component was set; every setter clears it, so each
		 * component is cut from its own text only.
		 */
		private String _current;

	public PartialURI() {
		_current = "";
	}
	
	/**
	 * Set the scheme field value according to the contents of the current parse state
	 */
	public void setScheme() {

		// Drops the last character, the scheme terminator: "http:" gives "http". An empty buffer
		// throws StringIndexOutOfBoundsException.
		_scheme = _current.substring(0,_current.length()-1);
		_current = "";
	}
	
	/**
	 * Set the authority field value according to the contents of the current parse state
	 */
	public void setAuthority() {

		// Drops two leading characters: "//host" gives "host". Fewer than two characters throws.
		_authority = _current.substring(2);
		_current = "";

	}
	
	/**
	 * Set the path field value according to the contents of the current parse state
	 */
	public void setPath() {

		// The path keeps the whole buffer, since it has no marker to strip.
		_path = _current;
		_current="";

	}
	
	/**
	 * Set the query field value according to the contents of the current parse state
	 */
	public void setQuery() {
	
		// Drops the leading marker: "?a=1" gives "a=1". An empty buffer throws.
		_query = _current.substring(1);
		_current = "";
	}
	
	/**
	 * Set the fragment field value according to the contents of the current parse state
	 */
	public void setFragment() {

		// Drops the leading marker: "#top" gives "top". An empty buffer throws.
		_fragment = _current.substring(1);
		_current = "";
	}

	/**
	 * Override interface addInput() method for this Basket.
	 * Just keep building _current until a parse component is terminated
	 * and the setXXX method()s called
	 */
	public void addInput(char c) {

		// Parser calls this after the transition's filler has run, so a filler sees the buffer
		// without the character that triggered it.
		_current = _current+c;
		Logger.global.info("State.addInput: adding ["+c+"], current = ["+_current+"]");
	}
	
	public String getCurrent() {
		return _current;
	}

	@Override
	public void noNextState(String seen) {
		// Throwing here turns any dead end in the state machine into a parse failure rather than a
		// partial result.
		throw new ParseException("Invalid input. No next state. Seen [" + seen + "]");

	}

	@Override
	public void invalidInput(String input) {
		// Fires when a character is outside the parser's alphabet, either while building
		// transitions or while parsing.
		throw new ParseException("Invalid input ["+input+"]");

	}
	
	

}
