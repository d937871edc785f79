package uriparser;

import parser.AuthorityFiller;
import parser.FragmentFiller;
import parser.InvalidURIFiller;
import parser.PartialURI;
import parser.PathFiller;
import parser.QueryFiller;
import parser.SchemeFiller;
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
		super(new PartialURI(), "start");
		PartialURI uri = (PartialURI) _basket;
		SchemeFiller scheme = new SchemeFiller(uri);
		AuthorityFiller authority = new AuthorityFiller(uri);
		PathFiller path = new PathFiller(uri);
		QueryFiller query = new QueryFiller(uri);
		FragmentFiller fragment = new FragmentFiller(uri);
		addToAlphabet(ALPHABET.toCharArray());

		// nothing seen yet
		addTransitionNotForChars("start", new char[] {':', '/', '?', '#', EOI}, "schemeOrPath", null);
		addTransitionForInput("start", ':', "end", new InvalidURIFiller(uri, "Invalid URI: empty scheme"));
		addTransitionForInput("start", '/', "slash", null);
		addTransitionForInput("start", '?', "query", null);
		addTransitionForInput("start", '#', "fragment", null);
		addTransitionForInput("start", EOI, "end", null);

		// a scheme if a ':' follows, else a path
		addTransitionNotForChars("schemeOrPath", new char[] {':', '/', '?', '#', EOI}, "schemeOrPath", null);
		addTransitionForInput("schemeOrPath", ':', "scheme", null);
		addTransitionForInput("schemeOrPath", '/', "path", null);
		addPathEnds("schemeOrPath", path);

		// "scheme:" seen
		addTransitionNotForChars("scheme", new char[] {'/', '?', '#', EOI}, "path", scheme);
		addTransitionForInput("scheme", '/', "slash", scheme);
		addTransitionForInput("scheme", '?', "query", scheme);
		addTransitionForInput("scheme", '#', "fragment", scheme);
		addTransitionForInput("scheme", EOI, "end", scheme);

		// "/" seen: an authority follows if the next is '/' too
		addTransitionNotForChars("slash", new char[] {'/', '?', '#', EOI}, "path", null);
		addTransitionForInput("slash", '/', "authority", null);
		addPathEnds("slash", path);

		// "//..." seen
		addTransitionNotForChars("authority", new char[] {'/', '?', '#', EOI}, "authority", null);
		addTransitionForInput("authority", '/', "path", authority);
		addTransitionForInput("authority", '?', "query", authority);
		addTransitionForInput("authority", '#', "fragment", authority);
		addTransitionForInput("authority", EOI, "end", authority);

		addTransitionNotForChars("path", new char[] {'?', '#', EOI}, "path", null);
		addPathEnds("path", path);

		addTransitionNotForChars("query", new char[] {'#', EOI}, "query", null);
		addTransitionForInput("query", '#', "fragment", query);
		addTransitionForInput("query", EOI, "end", query);

		// no transition on '#': a fragment may not hold one
		addTransitionNotForChars("fragment", new char[] {'#', EOI}, "fragment", null);
		addTransitionForInput("fragment", EOI, "end", fragment);
	}

	/**
	 * Add the transitions that end a non-empty path: on to the query, the fragment or the end.
	 */
	private void addPathEnds(String fromName, PathFiller path) {
		addTransitionForInput(fromName, '?', "query", path);
		addTransitionForInput(fromName, '#', "fragment", path);
		addTransitionForInput(fromName, EOI, "end", path);
	}
}
