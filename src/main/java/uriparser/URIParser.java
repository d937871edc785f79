package uriparser;

import parser.AuthorityFiller;
import parser.FragmentFiller;
import parser.InvalidURIFiller;
import parser.PartialURI;
import parser.PathFiller;
import parser.QueryFiller;
import parser.SchemeFiller;
import renlalor.BasketFiller;
import renlalor.Parser;

/**
 * Parser for URI references, splitting them as RFC 3986 (Appendix B) does
 * into scheme, authority, path, query and fragment.
 * parse() returns the basket, a PartialURI, whose getters give the components.
 * A parser serves one URI, since its fillers are bound to its basket.
 *
 */
public class URIParser extends Parser {

	/**
	 * Characters that RFC 3986 allows anywhere in a URI
	 */
	private static final String ALPHABET =
		"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~:/?#[]@!$&'()*+,;=%";

	/**
	 * Construct a URI parser with a new PartialURI basket.
	 */
	public URIParser() {
		// The fillers are built only after super(), since they must be bound to the basket that
		// super() stores.
		super(new PartialURI(), "start");
		PartialURI uri = (PartialURI) _basket;
		SchemeFiller scheme = new SchemeFiller(uri);
		AuthorityFiller authority = new AuthorityFiller(uri);
		PathFiller path = new PathFiller(uri);
		QueryFiller query = new QueryFiller(uri);
		FragmentFiller fragment = new FragmentFiller(uri);
		// Any character outside this set, such as a space, makes the parse fail with an
		// invalid-input error.
		addToAlphabet(ALPHABET.toCharArray());

		// nothing seen yet
		addTransitionNotForChars("start", new char[] {':', '/', '?', '#', EOI}, "schemeOrPath", null);
		// A ':' as the very first character would leave an empty scheme, so it is refused at once.
		addTransitionForInput("start", ':', "end", new InvalidURIFiller(uri, "Invalid URI: empty scheme"));
		addTransitionForInput("start", '/', "slash", null);
		addComponentEnds("start", null);

		// a scheme if a ':' follows, else a path
		addTransitionNotForChars("schemeOrPath", new char[] {':', '/', '?', '#', EOI}, "schemeOrPath", null);
		// No filler here: the scheme is set on the character after ':', which decides what follows
		// it.
		addTransitionForInput("schemeOrPath", ':', "scheme", null);
		// A '/' before any ':' makes the first segment part of a relative path, as in "../a/b".
		addTransitionForInput("schemeOrPath", '/', "path", null);
		addComponentEnds("schemeOrPath", path);

		// "scheme:" seen
		addTransitionNotForChars("scheme", new char[] {'/', '?', '#', EOI}, "path", scheme);
		addTransitionForInput("scheme", '/', "slash", scheme);
		addComponentEnds("scheme", scheme);

		// "/" seen: an authority follows if the next is '/' too
		addTransitionNotForChars("slash", new char[] {'/', '?', '#', EOI}, "path", null);
		addTransitionForInput("slash", '/', "authority", null);
		addComponentEnds("slash", path);

		// "//..." seen
		addTransitionNotForChars("authority", new char[] {'/', '?', '#', EOI}, "authority", null);
		addTransitionForInput("authority", '/', "path", authority);
		addComponentEnds("authority", authority);

		// ':' and '/' stay in the path, so "urn:oasis:..." keeps every colon after the scheme.
		addTransitionNotForChars("path", new char[] {'?', '#', EOI}, "path", null);
		addComponentEnds("path", path);

		// A '?' inside the query stays part of it. Only '#' or the end of input closes it.
		addTransitionNotForChars("query", new char[] {'#', EOI}, "query", null);
		addTransitionForInput("query", '#', "fragment", query);
		addTransitionForInput("query", EOI, "end", query);

		// no transition on '#': a fragment may not hold one
		addTransitionNotForChars("fragment", new char[] {'#', EOI}, "fragment", null);
		addTransitionForInput("fragment", EOI, "end", fragment);
	}

	/**
	 * Add the transitions that end a component before the query, the fragment or the end of input.
	 * @param fromName    state that holds the component
	 * @param filler      filler that sets the component (could be null)
	 */
	private void addComponentEnds(String fromName, BasketFiller filler) {
		// A null filler leaves the component unset. This is how "?q" gets a null path.
		addTransitionForInput(fromName, '?', "query", filler);
		addTransitionForInput(fromName, '#', "fragment", filler);
		addTransitionForInput(fromName, EOI, "end", filler);
	}
}
