/*
 * Each test starts a fresh server from the stubs in a temporary folder, runs console lines through
 * correr and checks the text that every recipient prints to one shared buffer as "[NAME] text".
 * Building the server enables the plugin, which writes config.yml into plugins/YTTools/, so a test
 * can edit that file before the first command reads it.
 */
package me.garnotia.dragonclub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Runs the plugin in the stand-in server from stubs/ and reads what players and the console
 * receive.
 */
class YTToolsTest {

	@TempDir
	Path carpeta;
	Path config;
	/**
	 * The console and all players print into this one buffer; correr clears it first, so each
	 * result holds only the output of that call.
	 */
	ByteArrayOutputStream salida = new ByteArrayOutputStream();
	Server server;

	@BeforeEach
	void arrancar() throws Exception {
		// Autoflush and UTF-8 keep the § colour codes intact in the captured text.
		server = new Server(carpeta.toFile(), new PrintStream(salida, true, StandardCharsets.UTF_8));
		config = carpeta.resolve("plugins/YTTools/config.yml");
	}

	private String correr(String... lineas) throws Exception {
		salida.reset();
		for (String linea : lineas) {
			server.run(linea);
		}
		return salida.toString(StandardCharsets.UTF_8);
	}

	@Test
	void ayuda() throws Exception {
		assertTrue(correr("join Bob yttools.help", "Bob /ythelp").contains("[Bob] §c§lHELP §7Commands\n"));
	}

	@ParameterizedTest
	@CsvSource({ "yt live, §c§lLIVE §eBob §7is streaming now!", "yt video, §c§lVIDEO §eBob §7uploaded a new video!",
			"ytadmin oplive, §6§lNETWORK §7We are live now!", "ytadmin opvideo, §6§lNETWORK §7We uploaded a new video!" })
	void anuncioATodos(String comando, String primera) throws Exception {
		// Alice has no permissions, yet the test expects her to get every broadcast line, just
		// like Bob.
		String texto = correr("join Alice", "join Bob op", "Bob /" + comando + " https://l x");
		assertTrue(texto.contains("[Bob] §aYour announcement has been sent!\n"));
		// This is the JSON a clickable component prints as: clicking opens the link and hovering
		// shows aqua text. Each expected line appends its own text and the closing brace.
		String linea = "{\"clickEvent\":{\"action\":\"open_url\",\"value\":\"https://l\"},\"hoverEvent\":{\"action\":\"show_text\","
				+ "\"value\":[{\"color\":\"aqua\",\"text\":\"Click to open the link\"}]},\"text\":\"";
		for (String jugador : List.of("Alice", "Bob")) {
			assertTrue(texto.contains("[" + jugador + "] " + linea + primera + "\"}\n"));
		}
		// The last line broadcast is the last thing anyone gets: no usage text after it.
		assertTrue(texto.endsWith("[Bob] " + linea + "§7Click this message to watch.\"}\n"));
	}

	@Test
	void reloadLeeElArchivoYDevuelveLasClaves() throws Exception {
		correr("join Alice op");
		// Rewords two messages and renames the console key, so reload must reread the file and the
		// removed key must come back from the jar defaults.
		Files.writeString(config, Files.readString(config).replace("is streaming now", "is live").replace("has been", "was")
				.replace("  console:", "  x:"));
		String texto = correr("Alice /ytadmin reload", "Alice /yt live https://l");
		assertTrue(texto.startsWith("[Alice] §aYTTools was reloaded.\n"));
		assertTrue(texto.contains("§eAlice §7is live!"));
		assertTrue(Files.readString(config).contains("console: '&cThis command is only for players.'"));
	}

	@Test
	void entrarMuestraLosCreditosSoloAlStaff() throws Exception {
		String texto = correr("join Alice op", "join Bob");
		assertTrue(texto.contains("[Alice] §ePlugin made for: §cEmberfield Realm\n"));
		// Bob is not an operator and receives nothing. The server's own join line is absent too;
		// the server prints it to everyone unless the listener clears it.
		assertFalse(texto.contains("[Bob]"));
		assertFalse(texto.contains("joined the game"));
	}

	@Test
	void sinPermisoNoSeAnunciaNada() throws Exception {
		String permiso = "[Bob] §cYou do not have permission to do that.\n";
		// Only /ythelp is followed by its usage line, which the server prints when an executor
		// returns false.
		assertEquals(permiso + "[Bob] /ythelp\n" + permiso.repeat(5), correr("join Bob", "Bob /ythelp", "Bob /yt live https://l",
				"Bob /yt video https://l", "Bob /ytadmin reload", "Bob /ytadmin oplive https://l",
				"Bob /ytadmin opvideo https://l"));
	}

	@Test
	void faltanArgumentos() throws Exception {
		String argumentos = "[Bob] §cMissing arguments: add a link.\n";
		String uso = "[Bob] /yt live|video <link>\n";
		// Three commands give four lines; each usage line comes from plugin.yml, with <command>
		// replaced by the label yt.
		assertEquals(argumentos + argumentos + uso + uso, correr("join Bob yttools.live", "Bob /yt live", "Bob /yt", "Bob /yt otro x"));
	}

	@Test
	void laConsolaNoTieneAyuda() throws Exception {
		assertEquals("[CONSOLE] §cThis command is only for players.\n[CONSOLE] /ythelp\n", correr("ythelp"));
	}

	@Test
	void sinCreditosSiEstanApagados() throws Exception {
		Files.writeString(config, Files.readString(config).replace("credits: true", "credits: false"));
		assertEquals("", correr("join Alice op"));
	}
}
