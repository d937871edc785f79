/*
 * Checks URIParser end to end through the URI getters. testParse compares the five components, in
 * scheme, authority, path, query, fragment order, for inputs that take different routes through
 * the machine. testRefuse checks the ParseException message and the components already set when a
 * URI is refused. Each parse uses a new URIParser, because its fillers write into the basket it
 * was built with.
 */
package uriparser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The URI machine through URIParser, as a caller runs it.
 *
 */
public class URIParserTest {

	private static String[] parts(URI uri) {
		return new String[] {uri.getScheme(), uri.getAuthority(), uri.getPath(), uri.getQuery(), uri.getFragment()};
	}

	private static String[] parse(String text) {
		return parts((URI) new URIParser().parse(text));
	}

	/**
	 * Parse a URI reference into its five parts, one row for each path through the machine.
	 */
	@Test
	public void testParse() {
		assertArrayEquals(new String[] {"foo", "example.com:8042", "/over/there", "name=ferret", "nose"},
				parse("foo://example.com:8042/over/there?name=ferret#nose"));
		assertArrayEquals(new String[] {"urn", null, "oasis:names:specification:docbook:dtd:xml:4.1.2", null, null},
				parse("urn:oasis:names:specification:docbook:dtd:xml:4.1.2"));
		assertArrayEquals(new String[] {null, null, "../a/b", "x=1", null}, parse("../a/b?x=1"));
		// With three slashes the authority state meets '/' at once, so the authority filler
		// records an empty string rather than null.
		assertArrayEquals(new String[] {"file", "", "/etc/hosts", null, null}, parse("file:///etc/hosts"));
		assertArrayEquals(new String[] {"http", "host", null, null, null}, parse("http://host"));
		assertArrayEquals(new String[] {null, null, null, "q", null}, parse("?q"));
		assertArrayEquals(new String[] {null, null, null, null, null}, parse(""));
	}

	/**
	 * Refuse malformed URIs with a ParseException that says why, keeping the parts set before.
	 */
	@Test
	public void testRefuse() {
		assertRefused(null, "Invalid null input", new String[] {null, null, null, null, null});
		assertRefused("http://a b", "Invalid input [ ]", new String[] {"http", null, null, null, null});
		assertRefused(":foo", "Invalid URI: empty scheme ()", new String[] {null, null, null, null, null});
		// The second '#' has no transition out of the fragment state, so the fragment filler never
		// runs and the fragment stays null.
		assertRefused("http://h/p#x#y", "Invalid input. No next state. Seen [http://h/p#x#]",
				new String[] {"http", "h", "/p", null, null});
	}

	private static void assertRefused(String text, String message, String[] kept) {
		URIParser parser = new URIParser();
		try {
			parser.parse(text);
			fail(text + " must be refused");
		} catch (ParseException e) {
			assertEquals(message, e.getMessage());
		}
		// The basket is read after the failure, so this checks what the fillers had set before the
		// refusal.
		assertArrayEquals(kept, parts((URI) parser.getBasket()));
	}
}
