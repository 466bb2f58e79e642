/*
 * Constants for the main menu screens: image paths built from folder prefixes, key direction
 * codes, main state machine states, menu and settings option indices, and touch rectangles on the
 * settings screen. Each menu option group numbers its entries from 0 and has a count constant one
 * past the last index.
 */
package zenlelix.game.pigshot;

public interface pigMainConstants {

    public static final String GUI_BACKS_FOLDER = "/gui/bkgs";
    public static final String BUTTON_FOLDER = "/gui/src_00";
    public static final String SETTING_FOLDER = "/gui/src_01";
    
    /**
     * The paths are concatenated at compile time, so mainBackground is "/gui/bkgs/farm.png".
     */
    public static final String mainBackground = GUI_BACKS_FOLDER + "/farm.png";
    public static final String button = BUTTON_FOLDER + "/loading_field.png";
    public static final String backSettingScreen = SETTING_FOLDER + "/bkg1.png";
    //Button to indicate On/Off in settings
    public static final String buttonOff = SETTING_FOLDER + "/button1_d.png";
    public static final String buttonOn = SETTING_FOLDER + "/button1_e.png";
    
    // Key directions
    public static final int UP = 0;
    public static final int DOWN = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;
    public static final int CENTER = 4;
    public static final int SELECT = 5;
    public static final int L_SOFTKEY = 6;
    public static final int R_SOFTKEY = 7;
    
    /* Various states of the main state machine */
    public static final int LOADING = 0;
    public static final int MAIN_MENU = 1;
    public static final int SETTINGS = 2;
    public static final int ABOUT = 3;
    public static final int EXIT = 4;
    
    // Main Menu variables
    public static final int PLAY_GAME_OPTION = 0;
    public static final int SETTINGS_OPTION = 1;
    public static final int ABOUT_OPTION = 2;
    public static final int EXIT_OPTION = 3;
    public static final int NUM_OPTIONS = 4;
    
    // Settings variables
    public static final int SOUND_OPTION= 0;
    public static final int LANG_OPTION = 1;
    public static final int NUM_OPTION_SETTING = 2;
    
    //Setting Bounds
    public static final int SOUND_BOUNDS[] = {73, 74, 95, 30}; //x, y, width, height
    public static final int LANG_BOUNDS[] = {73, 138, 95, 30}; //x, y, width, height
    /**
     * The back rectangle covers x 1 to 43 and y 268 to 291.
     */
    public static final int BACK_BOUNDS[] = {1, 268, 42, 23}; //x, y, width, height
    
    
}
