/*
 * Declares an empty class with no fields or methods.
 */
package zenlelix.game.pigshot;

public class pigIngameMenu {
}
