package parser;

import renlalor.BasketFiller;

/**
 * Handles extracting the authority component of a
 * URI from the partially parsed URI so far seen.
 *
 */
public class AuthorityFiller implements BasketFiller {
    /**
     * The filler keeps no text of its own; it only tells the shared basket when to turn its
     * buffered characters into the authority.
     */
    private PartialURI _basket;

    /**
     * Make an authority filler
     * @param basket  PartialURI object that we are filling with parsing info
     */
    public AuthorityFiller(PartialURI basket) {
	_basket = basket;
    }
	
    /**
     * Override abstract action() method in base class.
     * Sets the authority value in this URI.
     */
    public void action() {
	// The basket's buffer must still start with the two characters that introduced the authority,
	// because setAuthority drops exactly two.
	_basket.setAuthority();
    }

}
