package parser;

import renlalor.BasketFiller;

import uriparser.ParseException;

/**
 * Throws an exception signifying an invalid URI has been seen.
 *
 */
public class InvalidURIFiller implements BasketFiller {
    /**
     * The basket is kept so that the error message can show the text buffered up to the failing
     * point.
     */
    private PartialURI _basket;
    private String _message;

    /**
     * Make an invalid URI filler.
     * The parameters are given so that the parse error can
     * be more helpful to the user of this parser!
     * @param basket  PartialURI object we are filling with parsing info
     * @param message Message describing the nature of the parsing error
     */
    public InvalidURIFiller(PartialURI basket, String message) {
	_basket = basket;
	_message = message;
    }
	
    /**
     * Override abstract action() method in base class.
     * Throws a ParseException with the given message and
     * the current contents of the PartialURI basket.
     */
    public void action() {

	// The action always throws, so any transition with this filler ends the parse before the next
	// state is returned.
	throw new ParseException(_message + " (" + _basket.getCurrent()+ ")");

    }

}
