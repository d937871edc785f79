package parser;

import renlalor.BasketFiller;

/**
 * Handles extracting the path component of a
 * URI from the partially parsed URI so far seen.
 *
 */
public class PathFiller implements BasketFiller {
    /**
     * Shares the buffer of the basket with the other fillers.
     */
    private PartialURI _basket;

    /**
     * Make a path filler
     * @param basket  PartialURI object that we are filling with parsing info
     */
    public PathFiller(PartialURI basket) {
	_basket = basket;
    }
	
    /**
     * Override abstract action() method in base class.
     * Sets the URIs path value.
     */
    public void action() {
	// Takes the whole buffer as the path and clears it for the next component.
	_basket.setPath();
    }

}
