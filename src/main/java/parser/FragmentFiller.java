package parser;

import renlalor.BasketFiller;

/**
 * Handles extracting the fragment component of a
 * URI from the partially parsed URI so far seen.
 *
 */
public class FragmentFiller implements BasketFiller {
	
    /**
     * The basket is shared with the other fillers, which all read and clear the same buffer.
     */
    private PartialURI _basket;

    /**
     * Make a fragment filler
     * @param basket  PartialURI object that we are filling with parsing info
     */
    public FragmentFiller(PartialURI basket) {
	_basket = basket;
    }
	
    /**
     * Override abstract action() method in base class.
     * Sets the fragment value in this URI.
     */
    public void action() {
	// Expects the buffer to begin with one leading character, such as the fragment marker, because
	// setFragment drops the first character.
	_basket.setFragment();
    }

}
