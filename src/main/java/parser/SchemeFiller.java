package parser;

import renlalor.BasketFiller;

/**
 * Handles extracting the scheme component of a
 * URI from the partially parsed URI so far seen.
 *
 */
public class SchemeFiller implements BasketFiller {
    /**
     * Shares the buffer of the basket with the other fillers.
     */
    private PartialURI _basket;

    /**
     * Make a scheme filler
     * @param basket  PartialURI object that we are filling with parsing info
     */
    public SchemeFiller(PartialURI basket) {
	_basket = basket;
    }
	
    /**
     * Override abstract action() method in base class.
     * Sets URIs scheme value.
     */
    public void action() {
	// Setting the scheme drops the last buffered character and clears the buffer.
	_basket.setScheme();
    }

}
