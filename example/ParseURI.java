import uriparser.ParseException;
import uriparser.URI;
import uriparser.URIParser;

/**
 * Example: prints the five parts of each URI given as an argument, or why it is refused.
 * After the build: java -cp target/classes example/ParseURI.java 'foo://example.com:8042/over/there?name=ferret#nose' ':foo'
 */
public class ParseURI {
	public static void main(String[] args) {
		for (String text : args) {
			try {
				// A new parser for each argument, since a parser's fillers are bound to the one
				// basket that parse() returns.
				URI uri = (URI) new URIParser().parse(text);
				System.out.println(text + ": scheme=" + uri.getScheme() + " authority=" + uri.getAuthority()
					+ " path=" + uri.getPath() + " query=" + uri.getQuery() + " fragment=" + uri.getFragment());
			} catch (ParseException e) {
				System.out.println(text + ": " + e.getMessage());
			}
		}
	}
}
