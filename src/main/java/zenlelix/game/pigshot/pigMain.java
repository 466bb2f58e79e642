/*
 * Declares an empty class that inherits the menu strings and constants for unqualified use.
 */
package zenlelix.game.pigshot;

public class pigMain implements pigMainStrings, pigMainConstants {
}
