package de.syvavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Server;

/** Starts the plug-in in the stand-in server, as from its jar, and plays the server's action lines. */
public class VotingsTest {

    private static final String CASTLE = "votings.§f§a§fCastle";

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;

    private JavaPlugin start() throws Exception {
        server = new Server(new PrintStream(output, true, "UTF-8"));
        return server.load(new File("target/classes").toURI().toURL(), plugins.getRoot());
    }

    /** Plays the lines and returns what they printed. */
    private String play(String... lines) throws Exception {
        output.reset();
        for(String line : lines){
            server.handle(line);
        }
        return output.toString("UTF-8");
    }

    /** Opens the manager, then the list in slot box, then its first entry, and clicks option. */
    private String vote(String player, int box, int option) throws Exception {
        return play(player + " use 8", player + " click " + box, player + " click 10", player + " click " + option);
    }

    private Inventory menu(String player){
        return server.getPlayer(player).getOpenInventory();
    }

    private YamlConfiguration config(){
        return YamlConfiguration.loadConfiguration(new File(plugins.getRoot(), "Votings/config.yml"));
    }

    @Test
    public void startLoadsMainNamedInPluginYmlWithItsCommand() throws Exception {
        JavaPlugin plugin = start();
        assertEquals("de.syvavex.main.Main", plugin.getClass().getName());
        assertNotNull(plugin.getCommand("votings"));
    }

    @Test
    public void joinGivesThePaperInSlot8() throws Exception {
        start();
        play("join Bob");
        ItemStack paper = server.getPlayer("Bob").getInventory().getItem(8);
        assertEquals(Material.PAPER, paper.getType());
        assertEquals("§aVoting-Manager", paper.getItemMeta().getDisplayName());
    }

    @Test
    public void onlyTheNamedPaperOpensTheManager() throws Exception {
        start();
        play("join Bob");
        server.getPlayer("Bob").getInventory().setItem(0, new ItemStack(Material.PAPER));
        play("Bob use 0");
        assertNull(menu("Bob"));
        play("Bob use 8");
        assertEquals("§aVoting-Manager", menu("Bob").getTitle());
        assertEquals(Material.LIME_SHULKER_BOX, menu("Bob").getItem(10).getType());
        assertEquals(Material.RED_SHULKER_BOX, menu("Bob").getItem(13).getType());
        assertEquals(Material.BLUE_SHULKER_BOX, menu("Bob").getItem(16).getType());
    }

    @Test
    public void browseListsEntriesAndSaysWhenThemesAreEmpty() throws Exception {
        start();
        play("join Alex op", "Alex /votings add map Castle", "Alex /votings add map Desert", "Alex use 8", "Alex click 10");
        assertEquals("§aMap-Votings", menu("Alex").getTitle());
        assertEquals("INK_SACK:12 Castle", menu("Alex").getItem(10).toString());
        assertEquals("Desert", menu("Alex").getItem(11).getItemMeta().getDisplayName());
        assertNull(menu("Alex").getItem(12));
        assertFalse(play("Alex click 12").contains("Exception"));
        assertTrue(play("Alex use 8", "Alex click 13").contains("§cEs wurden noch keine Themes hinzugefügt."));
        for(int i = 3; i <= 45; i++){
            play("Alex /votings add map Map" + i);
        }
        play("Alex use 8", "Alex click 10");
        assertEquals("§aMap-Votings", menu("Alex").getTitle());
        assertEquals("Map44", menu("Alex").getItem(53).getItemMeta().getDisplayName());
    }

    @Test
    public void operatorsCountTwiceSameVoteIsRefusedChangedVoteMoves() throws Exception {
        start();
        play("join Alex op", "join Bob", "Alex /votings add map Castle");
        vote("Bob", 10, 10);
        vote("Alex", 10, 10);
        assertEquals(3, config().getInt(CASTLE + ".gut.number"));
        assertTrue(vote("Bob", 10, 10).contains("§cDu hast bereits so abgestimmt."));
        assertEquals(3, config().getInt(CASTLE + ".gut.number"));
        vote("Bob", 10, 13);
        assertEquals(2, config().getInt(CASTLE + ".gut.number"));
        assertEquals(1, config().getInt(CASTLE + ".ok.number"));
        assertEquals(Arrays.asList("Alex"), config().getStringList(CASTLE + ".gut.players"));
    }

    @Test
    public void managerRemovesEntryAndItsVotesFromTheRatingMenu() throws Exception {
        start();
        play("join Alex op", "join Bob", "Alex /votings add map Castle", "Alex /votings add map Desert");
        vote("Alex", 10, 10);
        play("Alex use 8", "Alex click 10", "Alex click 10");
        assertEquals(Material.BARRIER, menu("Alex").getItem(22).getType());
        assertTrue(play("Alex click 22").contains("§cErfolgreich gelöscht"));
        assertEquals(Arrays.asList("Desert"), config().getStringList("votings.map"));
        assertFalse(config().contains(CASTLE));
        play("Bob use 8", "Bob click 10");
        assertEquals("Desert", menu("Bob").getItem(10).getItemMeta().getDisplayName());
        assertNull(menu("Bob").getItem(11));
        play("Bob click 10");
        assertNull(menu("Bob").getItem(22));
    }

    @Test
    public void addStoresAnEntryOnceAndReportsADuplicate() throws Exception {
        start();
        assertTrue(play("join Alex op", "Alex /votings add kit Archer").contains("§aErfolgreich hinzugefügt."));
        assertTrue(play("Alex /votings add kit Archer").contains("§cDeine Auswahl existiert bereits."));
        assertEquals(Arrays.asList("Archer"), config().getStringList("votings.kit"));
    }

    @Test
    public void getShowsEachCountWithItsVoters() throws Exception {
        start();
        play("join Alex op", "join Bob", "Alex /votings add theme Winter");
        vote("Bob", 13, 16);
        play("Alex /votings get theme Winter");
        assertEquals("§aErgebnisse", menu("Alex").getTitle());
        assertEquals("§aVotings für gut: §7(0)", menu("Alex").getItem(10).getItemMeta().getDisplayName());
        assertEquals("§cVotings für schlecht: §7(1)", menu("Alex").getItem(16).getItemMeta().getDisplayName());
        assertEquals(Arrays.asList("Bob"), menu("Alex").getItem(16).getItemMeta().getLore());
    }

    @Test
    public void votingsRefusesConsoleNonManagersWrongArgumentsAndTypes() throws Exception {
        start();
        play("join Alex op", "join Bob");
        assertTrue(play("console /votings add map Castle").contains("[console] §cNur ein Spieler darf diesen Command ausführen."));
        assertTrue(play("Bob /votings add map Castle").contains("[Bob] §cDu hast nicht genügend Rechte."));
        assertTrue(play("Alex /votings add map").contains("[Alex] §cBitte benutze /voting add/get theme/map/kit NAME."));
        assertTrue(play("Alex /votings add world Castle").contains("[Alex] §cBitte benutze MAP/THEME/KIT"));
        assertFalse(new File(plugins.getRoot(), "Votings/config.yml").exists());
    }

    @Test
    public void clicksInEveryMenuAreCancelledAndTakeNothing() throws Exception {
        start();
        play("join Alex op", "Alex /votings add map Castle", "Alex use 8");
        for(int slot : new int[]{10, 10, 13}){
            Inventory clicked = menu("Alex");
            assertTrue(play("Alex click " + slot).contains("click cancelled"));
            assertNotNull(clicked.getItem(slot));
        }
        play("Alex /votings get map Castle");
        assertTrue(play("Alex click 10").contains("click cancelled"));
        assertNotNull(menu("Alex").getItem(10));
    }

    @Test
    public void entriesAndVotesSurviveARestart() throws Exception {
        start();
        play("join Alex op", "Alex /votings add map Castle");
        vote("Alex", 10, 10);
        server.disable();
        start();
        play("join Alex op", "Alex /votings get map Castle");
        assertEquals("§aVotings für gut: §7(2)", menu("Alex").getItem(10).getItemMeta().getDisplayName());
        play("Alex use 8", "Alex click 10");
        assertEquals("Castle", menu("Alex").getItem(10).getItemMeta().getDisplayName());
    }
}
