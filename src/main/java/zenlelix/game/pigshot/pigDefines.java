package zenlelix.game.pigshot;

public interface pigDefines {

    /* Folder's String */
    public static final String BKG_FOLDER = "/game_bkgs";
    /**
     * A leading slash makes these absolute resource paths within the JAR.
     */
    public static final String BARRIER_OBJ_FOLDER = "/game_barriers_objects_hazard_items";
    public static final String GAME_ANIMALS_FOLDER = "/game_animals";
    public static final String GAME_COLLECTABLE_FOLDER = "/game_collectable_items";
    public static final String GAME_CATAPULT_FOLDER = "/game_catapult";
    public static final String GAME_HUD_FOLDER = "/game_hud";
    public static final String GAME_GUI_FOLDER = "/gui/src_08";
    
    /* Do not modify */
    public static final int STATE_INIT = 0;
    /**
     * Game state codes 0 to 8. Each one must stay distinct.
     */
    public static final int STATE_LOAD = 1;
    public static final int STATE_PLAY = 2;
    public static final int STATE_MAIN_MENU = 3;
    public static final int STATE_INGAME_MENU = 4;
    public static final int STATE_SHOW_RULE = 5;
    public static final int STATE_ABOUT = 6;
    public static final int STATE_SETTINGS = 7;
    public static final int STATE_LANGUAGE = 8;
    
    /* Velocity at the beginning of the game (can be modified)*/
    public static final int START_VEL = 6;
    /* In milliseconds(ms) ==> 400.0 = 0.4s*/
    public static final double TIME_FOR_SPEED_UP = 400.0;
    
    /* Don't modify */
    public static final int FIRST_TREE_POS_X = 120;
    
    /* Variables to indicate left or right */
    public static final int LEFT = 1;
    /**
     * This class uses LEFT 1 and RIGHT 2, but pigMainConstants has LEFT 2 and RIGHT 3. A class
     * that implements both and uses LEFT or RIGHT unqualified will not compile, because the name
     * is ambiguous.
     */
    public static final int RIGHT = 2;
    
    /* Obstacle variables */
    public static final int TREE = 0;
    /**
     * Item IDs run 0 to 21 in one sequence: obstacles 0 to 9, collectables 10 to 15, pick-ups 16
     * to 18, specials 19 to 21. A new ID must not reuse one of these.
     */
    public static final int TREE1 = 1;
    public static final int STONE = 2;
    public static final int LOG = 3;
    public static final int RAIL = 4;
    public static final int HAYSTACK = 5;
    public static final int SHRUB = 6;
    public static final int PUDDLE = 7;
    public static final int MUSHROOM = 8;
    public static final int FENCE = 9;

    /* Collectable items */
    public static final int STAR = 10;
    public static final int COIN = 11;
    public static final int APPLE = 12;
    public static final int BEAN = 13;
    public static final int CABBAGE = 14;
    public static final int FEATHER = 15;
    
    /* Items player can pick up*/
    public static final int SPEED = 16;
    public static final int CATAPULT = 17;
    public static final int TRACTOR = 18;
    
    /* Special items */
    public static final int WOODEN_CRATE = 19;
    public static final int ANIMAL_SHEEP = 20;
    public static final int ANIMAL_WOLF = 21;
    
    /*
     * Special actions;
     * - Pigs can use special actions with some trees, items, animals, ...
     */
    public static final int NO_ACTION = -1;
    /**
     * Actions start at 1. No action is 0; the no-action value is -1.
     */
    public static final int FART = 1;
    public static final int CRASH = 2;
    public static final int SLOW_DOWN = 3;
    public static final int POOL_SLIP = 4;
    public static final int CATAPULT_LAUNCH = 5;
    
    /* Sizes of some items*/
    public static final int PIG_WIDTH = 61;
    public static final int PIG_HEIGHT = 61;
    public static final int STAR_WIDTH = 30;
    public static final int STAR_HEIGHT = 30;
    
    //Catapult size
    public static final int CATAPULT_WIDTH = 124;
    public static final int CATAPULT_HEIGHT = 95;
    
    /* Timers variables */
    public static final int TIME_STARS = 0;
    /**
     * Timer slot indices 0 to 4. TOTAL_TIME, which is 5, is one past the last, so it serves as the
     * slot count. Add a slot before it and raise it.
     */
    public static final int TIME_OBJECTS = 1;
    public static final int TIME_FENCE = 2;
    public static final int TIME_DECREASE_SPEED = 3;
    public static final int TIME_ADD_ANIMAL = 4;
    public static final int TOTAL_TIME = 5; 
    
    // Timers to decrease the speed
    public static final int TIME_DECREASE_SPEED_1 = 1000;
    /**
     * Kept larger than TIME_DECREASE_SPEED_1.
     */
    public static final int TIME_DECREASE_SPEED_2 = 1900;
    
    /* Softkey variables */
    /*
     * Play Game each key (the second value set the type of the action: for example change state)
     */
    public static final int LEFT_SOFTKEY_KEY_1 = -21;
    /**
     * Each key code is paired with the action value that follows it. The same codes appear in more
     * than one screen group, for example -6 and -7.
     */
    public static final int LEFT_SOFTKEY_ACTION_1 = 0;
    public static final int RIGHT_SOFTKEY_KEY_1 = -22;
    public static final int RIGHT_SOFTKEY_ACTION_1 = 0;
    
    
    /*
     * Main Menu keys (the second value set the type of the action: for example change state)
     */
    public static final int LEFT_SOFTKEY_KEY_2 = -6;
    /**
     * Integer.MIN_VALUE is a distinct action value, unlike the 0 and 8 used elsewhere.
     */
    public static final int LEFT_SOFTKEY_ACTION_2_1 = Integer.MIN_VALUE;
    public static final int LEFT_SOFTKEY_ACTION_2_2 = 0;
    public static final int RIGHT_SOFTKEY_KEY_2 = -7;
    public static final int RIGHT_SOFTKEY_ACTION_2_1 = Integer.MIN_VALUE;
    public static final int RIGHT_SOFTKEY_ACTION_2_2 = 0;
    
    /*
     * Settings keys (the second value set the type of the action: for example change state)
     */
    public static final int LEFT_SOFTKEY_KEY_3 = -1;
    public static final int LEFT_SOFTKEY_ACTION_3_1 = 8;
    public static final int LEFT_SOFTKEY_ACTION_3_2 = 0;
    public static final int RIGHT_SOFTKEY_KEY_3 = -4;
    public static final int RIGHT_SOFTKEY_ACTION_3_1 = 8;
    public static final int RIGHT_SOFTKEY_ACTION_3_2 = 0;
    
    /*
     * Show Rule keys (the second value set the type of the action: for example change state)
     */
    public static final int LEFT_SOFTKEY_KEY_4 = 57345;
    public static final int LEFT_SOFTKEY_ACTION_4 = 0;
    public static final int RIGHT_SOFTKEY_KEY_4 = 57346;
    public static final int RIGHT_SOFTKEY_ACTION_4 = 0;
    
     /*
     * About keys (the second value set the type of the action: for example change state)
     */
    public static final int LEFT_SOFTKEY_KEY_5 = -6;
    public static final int LEFT_SOFTKEY_ACTION_5 = 8;
    public static final int RIGHT_SOFTKEY_KEY_5 = -7;
    public static final int RIGHT_SOFTKEY_ACTION_5 = 8;
    
     /*
     * Language keys (the second value set the type of the action: for example change state)
     */
    public static final int LEFT_SOFTKEY_KEY_6 = 21;
    public static final int LEFT_SOFTKEY_ACTION_6 = 0;
    public static final int RIGHT_SOFTKEY_KEY_6 = 22;
    public static final int RIGHT_SOFTKEY_ACTION_6 = 0;
    
    /*
     * OPTIONS keys
     */
    public static final int LEFT_SOFTKEY_KEY_7 = -202;
    public static final int LEFT_SOFTKEY_ACTION_7 = 0;
    public static final int RIGHT_SOFTKEY_KEY_7 = -203;
    public static final int RIGHT_SOFTKEY_ACTION_7 = 0;
    
    /*
     * INGAME MENU keys
     */
    public static final int LEFT_SOFTKEY_KEY_8 = 113;//autopause
    public static final int LEFT_SOFTKEY_ACTION_8 = 0;
    public static final int RIGHT_SOFTKEY_KEY_8 = 112;// menu
    public static final int RIGHT_SOFTKEY_ACTION_8 = 0;
  
}
