/*
 * Unchecked exception the state-machine parser and URI basket throw on unparseable input, so
 * callers need no throws clause.
 */
package uriparser;

public class ParseException extends RuntimeException {
	 /**
	  * The message goes to RuntimeException, where getMessage returns it.
	  */
	 public ParseException(String msg) {
	      super(msg);
	  }

}
