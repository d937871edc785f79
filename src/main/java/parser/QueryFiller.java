package parser;

import renlalor.BasketFiller;

/**
 * Handles extracting the query component of a
 * URI from the partially parsed URI so far seen.
 *
 */
public class QueryFiller  implements BasketFiller {
    /**
     * Shares the buffer of the basket with the other fillers.
     */
    private PartialURI _basket;

    /**
     * Make a query filler
     * @param basket  PartialURI object that we are filling with parsing info
     */
    public QueryFiller(PartialURI basket) {
	_basket = basket;
    }
	
    /**
     * Override abstract action() method in base class.
     * Sets the URIs query value.
     */
    public void action() {
	// Setting the query drops its first buffered character and clears the buffer.
	_basket.setQuery();
    }

}
