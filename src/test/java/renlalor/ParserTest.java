package renlalor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * A caller's own machine built on Parser and State, with a basket that records what it hears.
 *
 */
public class ParserTest {

	/**
	 * Records every call that the parser and the fillers make, in order.
	 */
	private static class RecordingBasket implements Basket {
		private List<String> _heard = new ArrayList<String>();

		/**
		 * Each character the parser accepts is recorded here.
		 */
		public void addInput(char c) {
			_heard.add("" + c);
		}

		public void noNextState(String seen) {
			// Recorded at a dead end, with the text read so far.
			_heard.add("dead[" + seen + "]");
		}

		public void invalidInput(String input) {
			_heard.add("invalid[" + input + "]");
		}

		BasketFiller filler(final String name) {
			return new BasketFiller() {
				public void action() {
					_heard.add(name);
				}
			};
		}
	}

	/**
	 * Words of a's and b's that start with an a: fillers run before the basket hears
	 * their character, and the end of input goes through Parser.EOI.
	 */
	@Test
	public void testCallersOwnMachine() {
		RecordingBasket basket = new RecordingBasket();
		Parser parser = new Parser(basket, "start");
		parser.addToAlphabet(new char[] {'a', 'b'});
		parser.addState("word");
		// "first" comes before "a" in the record, because a filler runs before the basket hears
		// its character.
		parser.addTransitionForInput("start", 'a', "word", basket.filler("first"));
		parser.addTransitionForAlphabet("word", "word", null);
		// EOI must be listed for the end of input to reach "end" and run "done".
		parser.addTransitionForChars("word", new char[] {Parser.EOI}, "end", basket.filler("done"));

		// parse() returns the basket it was built with.
		assertSame(basket, parser.parse("aba"));
		assertEquals(Arrays.asList("first", "a", "b", "a", "done"), basket._heard);
	}

	/**
	 * Dead ends, the EOI rule of addTransitionNotForChars, characters outside the alphabet
	 * and a second transition on one character.
	 */
	@Test
	public void testRules() {
		RecordingBasket basket = new RecordingBasket();
		Parser parser = new Parser(basket, "start");
		parser.addToAlphabet(new char[] {'a', 'b'});
		// covers EOI, as EOI is not listed
		parser.addTransitionNotForChars("start", new char[] {'b'}, "start", null);
		// EOI listed: afterB takes only 'a', and the end of input there is a dead end
		parser.addTransitionNotForChars("afterB", new char[] {'b', Parser.EOI}, "afterB", null);
		parser.addTransitionForInput("start", 'b', "afterB", null);

		// The end of input loops back to "start". Ending in a state other than "end" is not a dead
		// end.
		parser.parse("a");
		assertEquals(Arrays.asList("a"), basket._heard);

		basket._heard.clear();
		parser.parse("ba");
		// A dead end at the end of input: the seen text holds no EOI.
		assertEquals(Arrays.asList("b", "a", "dead[ba]"), basket._heard);

		basket._heard.clear();
		parser.parse("bba");
		// The second 'b' has no transition from afterB, so it dies there. The seen text ends with
		// that 'b', and the final 'a' is never heard.
		assertEquals(Arrays.asList("b", "b", "dead[bb]"), basket._heard);

		basket._heard.clear();
		parser.parse("c");
		assertEquals("invalid[c]", basket._heard.get(0));

		try {
			// A duplicate is refused even with a different target, and the message names the new
			// target.
			parser.addTransitionForInput("start", 'a', "afterB", null);
			fail("a second transition on 'a' from start must throw");
		} catch (RuntimeException e) {
			assertEquals("start already has transition on [a] going to [afterB]", e.getMessage());
		}
	}
}
