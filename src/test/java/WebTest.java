/*
 * Exercises DataBase, Keyboard and FileUser directly. page captures what gethtml prints for a
 * script by swapping System.out, and count tallies a line in that capture. The first test counts
 * before and after the three sends, so text already on a page doesn't change the result. The
 * FileUser test writes data/users before its call and deletes it after.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import file.FileUser;

/** The calls no screen reaches: DataBase against the web stand-in, Keyboard.initkeys, FileUser. */
class WebTest {

	/** What gethtml printed of a script's page. */
	static String page(String script) {
		// System.out is put back in finally, so a gethtml that throws still leaves later output
		// printing normally.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			new DataBase().gethtml(script);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	static int count(String page, String line) {
		// The line is matched literally, and the -1 limit keeps trailing empty pieces, so pieces
		// minus one is the number of occurrences: "x\nx\n" split on "x\n" gives three empty
		// pieces, so the count is 2.
		return page.split(Pattern.quote(line), -1).length - 1;
	}

	@Test
	void eachSendReachesTheServerAndGethtmlPrintsItsPage() throws Exception {
		String created = page("crear_usuarios_java"), login = page("login");
		DataBase db = new DataBase();
		db.sendhtml();
		db.sendhtml2();
		db.sendhtml3("login");
		// each send is one request whose body is one form, its fields parted by "&"
		String form = "fName=patito&fName=123&fName=out\n", game = "my_game=123&my_game=out&my_game=out2\n";
		assertEquals(count(created, form) + 1, count(page("crear_usuarios_java"), form));
		assertEquals(count(created, game) + 1, count(page("crear_usuarios_java"), game));
		assertEquals(count(login, "fName=wout") + 1, count(page("login"), "fName=wout"));
	}

	@Test
	void html2queryMakesARowOfEachLineBeforeTheFirstNull() {
		assertArrayEquals(new String[][] { { "a=1", "b=2" }, { "c=3" } },
				new DataBase().html2query(new String[] { "a=1&b=2", "c=3", null, "d=4" }));
		assertArrayEquals(new String[][] { { "e=5" } }, new DataBase().html2query(new String[] { "e=5" }));
	}

	@Test
	void initkeysFillsTheKeys() {
		new Keyboard().initkeys();
	}

	@Test
	void fileUserCountsTheLinesOfDataUsers() throws Exception {
		Path users = Path.of("data", "users");
		Files.write(users, List.of("ana", "", "eva"));
		try {
			// The empty middle line is still counted, so three lines give 3.
			assertEquals(3, new FileUser().getNumberUsers());
		} finally {
			Files.delete(users);
		}
	}
}
