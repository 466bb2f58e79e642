/*
 * English labels for the main menu, pause menu and settings screen, including the sound on/off
 * values and the language names offered as choices.
 */
package zenlelix.game.pigshot;

public interface pigMainStrings{
    
    //Main Options
    public static final String PLAY_GAME_STRING = "Play Game";
    public static final String OPTION_STRING = "Settings";
    public static final String ABOUT_STRING = "About";
    public static final String EXIT_STRING = "Exit";
    
    //PAUSE STRINGS
    public static final String RESUME_GAME = "Continue";
    /**
     * Shown in the pause menu alongside RESUME_GAME.
     */
    public static final String GO_TO_MENU_MAIN = "Exit Game";
    
    //Settings Strings
    public static final String SOUND_STRING = "SOUND";
    public static final String LANG_STRING = "LANGUAGE";
    
    //Option Sound Strings
    public static final String SOUND_ON = "ON";
    public static final String SOUND_OFF = "OFF";
    
    //Option Language Strings
    public static final String LANG_EN = "ENGLISH";
    /**
     * The language names are written in their own language, except LANG_RU, which uses the English
     * name.
     */
    public static final String LANG_DE = "DEUTSCH";
    public static final String LANG_FR = "FRANCAIS";
    public static final String LANG_RU = "RUSSIAN";
    public static final String LANG_PO = "POLSKI";
    
    
}
