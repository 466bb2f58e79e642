/*
 * Runs a vertical-scrolling catapult game on a full-screen MIDP canvas. A worker thread started by
 * start() loops update(), repaint() and serviceRepaints() at a fixed frame rate, while the key and
 * pointer callbacks change the same fields from the event thread. One integer state chooses which
 * paint, key and touch handlers run: the menus, the rule screen or the play screen. During play,
 * update() scrolls trees and items down by the current speed, moves the pig sprite, derives
 * distance and score, and tests collisions, which change speed, effects and the game-over flag.
 * The language, tutorial-done and high-score records are read at startup and rewritten when they
 * change. Play images load only when the state reaches STATE_LOAD, so play-screen code assumes
 * that step has finished.
 */
package zenlelix.game.pigshot;

import zenlelix.game.font.font;
import zenlelix.game.imageeffect.imageEffect;
import zenlelix.game.sprites.animals;
import zenlelix.game.sprites.effects;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

	/**
	 * Implements Runnable so the canvas itself is the body of the game thread. The constants used
	 * unqualified below (states, timer ids, object ids, speeds and softkey codes) come from
	 * pigDefines.
	 */
	public class pigCanvas extends Canvas implements Runnable, pigDefines
	{
                //Definiciones del juego
                private  pigMidletOrig pMidlet;
	        /**
	         * Replaced by Inicializa_Texto each time the language changes. Menus and the HUD look
	         * up their strings here by numeric id through getText.
	         */
	        private  CTextBuffer texto = null;     //Texto del juego
                /**
                 * Each Persister keeps one value under its record name. Callers read element 0 of
                 * registro() and treat null or "-1" as no saved value; saving is always
                 * borrartodo() followed by base(value).
                 */
                Persister Bd_Games = null; //Para las puntuaciones del juego
                Persister Bd_Idiom = null; //Idioma que queda guardado para el siguiente inicio del juego
                Persister Bd_Tutorial = null; //Patron para saber si el tutorial se deshabilita

                //Variables para los animalitos
                private animals animal;
                //Variables para soporte de idiomas UNICODE
                private font mFont; //font para el juego



                /**
                 * Starts true in the constructor so that start() creates the thread. run() sets it
                 * false; stop() sets it true, and the loop exits after the frame in progress.
                 */
                private boolean bStop;
                /**
                 * Read by the game loop inside a block synchronized on this canvas. pause() sets
                 * it, and resume() clears it and calls notifyAll to wake the waiting loop.
                 */
                private boolean bPause;
                private Thread thread;
                /**
                 * Frame budget is 1000/iFps ms, so 15 gives about 66 ms per frame; run() sleeps
                 * for whatever part of that budget the frame did not use.
                 */
                private int iFps;
                /**
                 * Read through getState() by paint, update and every input handler to pick the
                 * branch that runs; written only through setState().
                 */
                private int iCurrentState;
                
                //Variable para habilitar o no el tutorial
                private boolean tutorialActive = true;
                
                //Variable para controlar que paso del tutorial se debe tratar o finalizo el tutorial
                //0 -> items recolectables
                //1 -> mensaje para usar el boost del cerdo
                //2 -> objetos fijos (obstaculos)
                //3 -> acabo el tutorial
                private int stepTutorial = 0;
                /**
                 * Counts items spawned in the current tutorial step. At 5, step 0 moves on to the
                 * boost hint, and step 2 finishes the tutorial.
                 */
                private int contStepTuto = 0;
                private long timeStepTutorial = 0;
                
                //Tiempo de inicio
                private long firstTime;
                
                //Idioma del Juego por defecto ingles
                String Idioma_Text = "/unicode_en.txt";
                
                //Mensajes para el tutorial
                String[] msgTutorial = new String[4];

		/**
		 * Shared loop counter for several methods. getObject() and isValidPosition() overwrite it
		 * as well, so each loop sets it itself before reading it.
		 */
		private int index;
		private int j;

		private int treeRow;
                private int numStars;
                /**
                 * Along with range and fraction, this holds the intermediate values of
                 * getRandomRange; it has no meaning between calls.
                 */
                private int randomNumber;
                private int gas;
		private long range;
		private long fraction;
                
                /**
                 * Both arrays are indexed by the TIME_* ids. waitTime() stores a random delay and
                 * a start time, and isFinishedWaitTime() compares the elapsed time with that
                 * delay.
                 */
                private long[] timeToWait;;
                private long[] lastTime;

                //Imagenes propias del juego
                private String sBackGround;
                private String sLoading;
		private String sTree;
		private String sBarrier_Fence;
		private String sHaystack; //Barril
		private String sLog; //Tronco de Madera
		private String sPuddle; //Charco
		private String sNumber; //Imagen numeros
		private String sBar; //Imagen gas
		private String sTractor; //Imagen Tractor
		private String sWoodenCrate; //Imagen Cajon
                private String sPigs;
                private String sStar;
                private String sApple;
                private String sBean;
                private String sCabbage;
                private String sFeather;
		private String sSpeed;
                private String sCatapult;
                private String sCatBack;
                private String sGameOver;
                private String sHudPause;

                /**
                 * Set by DivideCadena to the number of pieces it produced. Each caller reads it
                 * right after the call to know how many array entries to draw.
                 */
                int lineas =  0;
                /**
                 * Multiplier for pixel offsets and speeds. Nothing in this class changes it, so
                 * the offsets below apply as written.
                 */
                int increase = 1; //Factor de escala de las posiciones
                
		//Variables manipular imagenes
		private Image im_BackGround;
                private Image imLoading;
		private Image im_Tree;
		private Image im_Barrier_Fence;
		private Image im_Haystack; //Barril
		private Image im_Log; //Tronco de Madera
		private Image im_Puddle; //Charco
		private Image im_Tractor; //Imagen Tractor
		private Image im_WoodenCrate; //Imagen Cajon
		private Image im_Pigs; //Todas las imagenes de cerdos
		private Image im_Bar; //Barra de gas
		private Image im_Star; //objetos recolectables
                private Image im_Apple;
                private Image im_Bean;
                private Image im_Cabbage;
                private Image im_Feather;
		private Image im_Speed;
                private Image im_Catapult;
                private Image im_CatBack;
                /**
                 * Id of the item that is about to be created. getObject() and the tutorial branch
                 * set it together with the image, and it is passed to the new pigObjects and then
                 * reset to -1.
                 */
                private int imageID;
                //Imagenes para mostrar las reglas
                private Image im_BackShowRule = null;
                private Image im_ButtonStart = null;
                private Image im_ButtonStartPressed = null;
                private Image iGameOver;
                private Image iHudPause;
                private boolean buttonStartPressed = false;

                //Wap music
                CSound m_Sound = null;

                //Opciones de Inicio Principal
		private boolean launchPig = false; //cerdo lanzado
		/**
		 * Distance scrolled since the last catapult. paintStatePlay adds vel to it each painted
		 * frame while the pig is flying. addPigItems compares it with the level quota and spawns a
		 * catapult when the quota is reached.
		 */
		private int road = 0;

                //Niveles de la granja
                private int[] roadNeed = {1500,3000,5000,7000,10000,15000,20000,25000};
                /**
                 * Index into roadNeed for the next catapult quota; past the last entry a fixed
                 * 50000 is used. getObject() also uses it to switch some collectibles into
                 * obstacles.
                 */
                private int levelUser = 0;
		
                //Manejo de el fondo de pantalla
                private int bgCenterX = 0;
		/**
		 * The three y offsets tile the same background image vertically. Each one scrolls down by
		 * vel, and once a copy passes the bottom edge it moves above the topmost copy.
		 */
		private int bgCenterY = 0;
		private int bgCenterY_2 = 0;
		private int bgCenterY_3 = 0;
                /**
                 * Holds Bonus score popups. paintBonusWin draws each one until it reports that its
                 * time is up, and then removes it.
                 */
                private Vector animationPoing;

                //Objetos de Tree y Objetos de stars, para remover o add mas facil
                private Vector objVec; //Items completo
                /**
                 * Side decoration: tree columns and fence pairs. They scroll with the items but
                 * only take part in the colPos overlap check, not in speed or death logic.
                 */
                private Vector treeVec;

		//Variable para manejar la velocidad del cerdo
		private int vel; //velocidad actual del cerdo
		private imageEffect imEfx; //Variables para los efectos de imagen

		private Random random;

		//Variables de Trees
		private int posTree_X;
		/**
		 * Horizontal spawn position of the next item; pos_Y is its vertical distance, which is
		 * negated when the item is placed above the screen.
		 */
		private int pos_X; //variable para setear la posicion de todos los objetos
		private int pos_Y; //Para colocarlo en vertical
		/**
		 * Screen x that pointer steering moves the pig toward. updatePigMove stops the pig when it
		 * passes this target while flagTouched is set.
		 */
		private int touch_X; //Guardar la posicion donde toca la pantalla con el cerdo
		private int touch_Y; //Guardar la posicion donde toca la pantalla en funcion al catapult

		//Manejar el catapult, para saber si puede estirar
		private boolean canPull = false;
		/**
		 * Ensures a downward drag pulls the catapult only once per press. It is cleared again on
		 * press and on release.
		 */
		private boolean draggedReady = false;
		/**
		 * Set by a drag and cleared by a new press. If it is still false when the pointer lifts
		 * after launch, the gesture was a tap, and the tap triggers a boost.
		 */
		private boolean movePig = false; //variable para controlr el pigMove

                //Definiendo los manejos, movimientos, animaciones y otros del cerdo
		private Sprite spPigs;
                private Sprite spCatapult;
                
                //Variables para definir las puntuaciones
                private int highScore = 0;
                /**
                 * Pig position. Before launch the sprite is placed at pigX minus half its width.
                 * After launch, update() calls setPosition(pigX, pigY) directly.
                 */
                private int pigX, pigY; //posicion del cerdo en el sprite
                private int pigDistance; //distancia recorrida en metros
                private int dir; //para controlar el movimiento
                private int score; //Puntuacion

                private int catapultX; //Posicionar el catapult
                private int catapultY;

                /**
                 * Base sideways step in pixels. Each frame the pig moves pigMove+vel, so a faster
                 * pig also steers faster.
                 */
                private int pigMove = 3; //movimiento del cerdo en funcion de su vel
		private int colPos = 0;

                //Secuencias del cerdo
		private static final int[] kRollingSequence = {0, 1, 2, 3, 4, 5};
		/**
		 * A single-frame sequence, so the dead pig stays on frame 6 instead of rolling.
		 */
		private static final int[] kDeadSequence = {6};
                private static final int[] kStaticCatapultSeq = {0};
                /**
                 * Each press of down while on the catapult advances one frame of this sequence,
                 * until frame 3 is reached.
                 */
                private static final int[] kLaunchCatapultSet = {0,1,2,3};

		private LayerManager lm;

		/**
		 * Set by pointer drags. Only while it is true does updatePigMove stop the pig at touch_X
		 * instead of at the screen edge.
		 */
		private boolean flagTouched;
		private boolean wasFenceAdded;
		private int posAfterFence;
                /**
                 * Total scrolled pixels in this run. Distance in metres is this value /200, and
                 * score is this value /100 plus extraPoint.
                 */
                private int gameDistance;
		private boolean isSpeedUp;
		/**
		 * Time in ms of the last speed-up step. checkSpeedUp lowers the speed once every
		 * TIME_FOR_SPEED_UP ms after it.
		 */
		private double lastTimeSpeed;

		//Variables para los efectos
		private effects pigEfx;
                private String sEffects;
                private Image imEffects;
                /**
                 * Current effect of the pig. The value CRASH also serves as the game-over flag for
                 * paint, collisions and input, and NO_ACTION means no effect is active.
                 */
                private int effectId;
		private int effectX;
		private int effectY;
		private int objId; //indice del objeto donde ocurrio la colision
		private boolean activeCatapult;

                /**
                 * When false, playSound does nothing. The sound menu items flip it and switch the
                 * label id between 10 and 11.
                 */
                private boolean soundOp = true;	//Sonido activado
                /**
                 * Never changed in this class, so the touch versions of the boost hint and the
                 * tutorial text are always shown.
                 */
                private boolean modeTouch = true; //modo touch

                //Variables de Menu de Inicio y otros
                int spaceBetweenButton = 10;
                private int menuPos = 0;
                /**
                 * Text ids for the rows of the main menu; row menuPos is drawn in yellow. The same
                 * order decides the meaning of menuPos in keyStateMainMenu.
                 */
                private int[] Main_Menu = {2,3,4,5};
                /**
                 * Element 1 is kept in step with Menu_Settings[1]. Both hold 10 while sound is on
                 * and 11 while it is off, so the label follows soundOp.
                 */
                private int[] OptionsGame = {6,10,5};
                /**
                 * Text ids for the language rows. paintStateMainMenu draws four of these entries,
                 * while keyStateLanguage accepts menuPos values 0 through 4.
                 */
                private int[] Menu_Languages = {12,13,14,15,15};
                private int[] Menu_Settings = {9,10,35};

                private Image background;
		public static Image ibutton;
                private Image backSetScreen;
		private Image iButtonOff; //Boton apagado
		private Image iButtonOn; //boton prendido
                /**
                 * Menu geometry from the last paint. touchStateInGameMenu hit-tests with these
                 * values, so a touch matches the buttons as they were last drawn.
                 */
                private int centerX_Option = 0;
                private int centerY_Option = 60;
                
                //Debug Variables Touch
                private int debugScreenX, debugScreenY, debugScreenW, debugScreenH;
                private String debug;
                /**
                 * Bonus points from collected items in this run, added to the distance score every
                 * frame. startAgain resets it to zero.
                 */
                private int extraPoint = 0;
                
		/**
		 * Sets up everything that does not need images: records, text buffer, vectors, timers,
		 * effect ids and helper objects. Images are loaded later, by initialImages() and the
		 * STATE_LOAD branch of update().
		 */
		public pigCanvas(pigMidletOrig pig) //Constructor
		{
                                pMidlet = pig;
				setFullScreenMode(true);

				// Must be true before start() runs, or no thread is created.
				bStop = true;
				iFps = 15;

                                // One sound object serves all channels. Channel 0 carries the
                                // looping farm music and channel 1 carries the one-shot effects.
                                m_Sound = new CSound();
                                m_Sound.initializeSound( (byte)4 );

                                //Variables de texto
                                texto = new CTextBuffer();
                                // Record names; their contents are read in run() and
                                // initialImages().
                                Bd_Games = new Persister("gamePigShot");
                                Bd_Idiom = new Persister("languagePigShot");
                                Bd_Tutorial = new Persister("tutorialPigShot");

                                //Inicializando las imagenes propias del juego
                                sBackGround = "/game_bkgs/bg.png";
                                sLoading = "/gui_1.png";
                                sPuddle = "/game_barriers_objects_hazard_items/puddle.png";
				sLog = "/game_barriers_objects_hazard_items/log.png";
				sHaystack = "/game_barriers_objects_hazard_items/haystack.png";
				sTractor = "/game_barriers_objects_hazard_items/tractor.png";
				sWoodenCrate = "/game_barriers_objects_hazard_items/wooden_crate.png";
				sBarrier_Fence = "/game_barriers_objects_hazard_items/barrier_fence.png";
				sTree = "/game_barriers_objects_hazard_items/barrier_tree.png";
				sNumber = "/shuzi.png";
				sPigs = "/pig.png";
				sBar = "/bar.png";
				sStar = "/game_collectable_items/item_star.png";
				sApple = "/game_collectable_items/item_apple.png";
				sBean = "/game_collectable_items/item_beans.png";
				sCabbage = "/game_collectable_items/item_cabbage.png";
				sFeather = "/game_collectable_items/item_feather.png";
                                sSpeed = "/game_collectable_items/item_speed_up.png";
                                sCatapult = "/game_catapult/catapult.png";
                                sCatBack = "/game_catapult/catapult_bac.png";
                                sGameOver = "/gui/src_08/game_over.png";
                                sHudPause = "/game_hud/pause.png";

                                //Instancias para los efectos
                                imEfx = new imageEffect();
                                objVec = new Vector();
                                animationPoing = new Vector(); //Bonus de los items recolectados
                                treeVec = new Vector();
                                //Velocidad inicial
                                vel = START_VEL;
                                // Seeded with the clock, so spawn positions and item choices
                                // differ from run to run.
                                random = new Random( System.currentTimeMillis() ); //Generador de numero random

                                //definiendo la posicion del tree
				posTree_X = -30;

                                //Inicializando el LayerManager
		                lm = new LayerManager();

		                //Distancia recorrida, puntuacion y otros
		                pigDistance = 0;
		                score = 0;

		                // Every timer starts with a 1 ms wait measured from now, so each
		                // isFinishedWaitTime check passes almost at once on its first use.
		                timeToWait = new long[TOTAL_TIME];
		                lastTime = new long[TOTAL_TIME];
		                timeToWait[TIME_STARS] = 1;
		                timeToWait[TIME_OBJECTS] = 1;
		                timeToWait[TIME_FENCE] = 1;
                                timeToWait[TIME_DECREASE_SPEED] = 1;
                                timeToWait[TIME_ADD_ANIMAL] = 1;
		                lastTime[TIME_STARS] = System.currentTimeMillis();
		                lastTime[TIME_OBJECTS] = System.currentTimeMillis();
		                lastTime[TIME_FENCE] = System.currentTimeMillis();
		                lastTime[TIME_DECREASE_SPEED] = System.currentTimeMillis();
                                lastTime[TIME_ADD_ANIMAL] = System.currentTimeMillis();

		                gas = 0;

		                //Variables temporales
		                touch_X = 0; //Me dice en que posicion toco sobre la pantalla
		                flagTouched = false; //Poner en un false hasta que pueda tocar la pantalla

		                wasFenceAdded = false;
		                posAfterFence = 0;

		                gameDistance = 0;
		                isSpeedUp = false;

		                //Cargando los efectos del juego
		                sEffects = "/effects.png";
		                // NO_ACTION marks that no effect animation is running.
		                effectId = NO_ACTION; //Apagado
		                effectX = 0;
		                effectY = 0;
		                objId = -1;

		                // Cleared again when the pig is launched and not otherwise read here.
		                activeCatapult = false;

                                //Instaciando los animalitos del juego
                                animal = new animals(getWidth(), getHeight());
                                
                                //Inicializando las clases para los fonts
                                mFont = new font(getWidth(), getHeight());
			}

			/**
			 * Restarts one channel: it frees whatever was loaded there, loads the MIDI resource,
			 * prefetches and plays it. Nothing happens while soundOp is false.
			 */
			public void playSound(byte index, String strFileSound)
			{
                               if(soundOp)
                               {
				// Toggle the Enable Sound Mixing on
				m_Sound.m_bSoundEnabled = true;
				m_Sound.deallocate(index);
				m_Sound.loadMIDI(strFileSound,index);
				m_Sound.prefetch(index);
				m_Sound.play(index);
                               }
			}

			/**
			 * Startup happens on this thread in a fixed order: the saved language, then the
			 * tutorial flag, then the text for that language, then the menu images and the first
			 * state. After that it runs the frame loop until stop() is called, and then destroys
			 * the MIDlet.
			 */
			public void run()
			{
				// Marks the thread as running, so a second start() call will not create another
				// thread.
				bStop = false;
				
				//Tiempo de inicio
				firstTime = System.currentTimeMillis();

                                //Para el idioma
                                String [] data;
                                // "-1" serves as the no-record marker in all three Persister
                                // reads.
                                String register = "-1";

                                // A missing or "-1" record falls back to English.
                                data = Bd_Idiom.registro();
                                register = data[0];
                                if (register != null && !register.equals("-1")) {
                                        Idioma_Text = register;
                                }
                                else {
                                     Idioma_Text = "/unicode_en.txt";
                                }

                                //Para saber tutorial
                                data = Bd_Tutorial.registro();
                                register = data[0];
                                // Any saved value other than "-1" disables the tutorial;
                                // addPigItems stores "false" when the tutorial ends.
                                if (register != null && !register.equals("-1")) {
                                        tutorialActive = false;
                                }

                                //Llamando a la inicializacion de textos
                                Inicializa_Texto();

                                initialImages();

                                // STATE_INIT is resolved by the first paint, which goes to the
                                // main menu if a language is saved and to language selection if
                                // not.
                                setState(STATE_INIT);

				while(!bStop)
				{
					try
					{
						// The loop waits here, inside the lock, while paused; resume() wakes it
						// with notifyAll.
						synchronized(this)
						{
							if(bPause)
								wait();
						}

						// Start time of the frame, used to sleep only the unused part of the frame
						// budget.
						long lInterval = System.currentTimeMillis();

                                                // update game
                                                update();
                                                // draw screen
                                                repaint();
                                                //llamado para update
                                                serviceRepaints();

                		//Espera el resto del frame
                		lInterval = System.currentTimeMillis() - lInterval;
				// Example: at 15 fps the budget is 66 ms. A frame that took 20 ms sleeps 46 ms,
				// and one that took 80 ms gives a negative value, so it sleeps 0.
				lInterval = 1000/iFps - lInterval;
				Thread.sleep(lInterval > 0 ? lInterval : 0 );

					}catch(InterruptedException e){ e.printStackTrace(); }
				}
				
				// Once stop() ends the loop, the application is destroyed right away, and the
				// MIDlet reference is dropped.
				bStop = true;
				
				// Destruye la app
				pMidlet.destroyApp(false);
				pMidlet = null;
			}

                //Creando la imagenes iniciales
                private void initialImages() {
                    //Inicializando las clases para los fonts
                    mFont = new font(getWidth(), getHeight());

	            try {
                            // Menu art is loaded before any menu can be painted. The button image
                            // sets both the size of the menu rows and their hit boxes.
                            background = Image.createImage("/gui/bkgs/farm.png");
                            ibutton = Image.createImage("/gui/src_00/loading_field.png");
                            backSetScreen = Image.createImage("/gui/src_01/bkg1.png");
                            iButtonOff = Image.createImage("/gui/src_01/button1_d.png");
                            iButtonOn = Image.createImage("/gui/src_01/button1_e.png");
                            //habilitando la opcion de menu como general
                            centerX_Option = (getWidth()-ibutton.getWidth())/2;
                            String [] data;
                            String register = "-1";
                            data = Bd_Games.registro();
                            register = data[0];
                            // With no saved score, highScore stays 0.
                            if ( register == null || register.equals("-1")) {
                                return;
                            }
                            highScore = Integer.parseInt(register);
                    }catch(IOException e){e.printStackTrace();}
                }

		/**
		 * Only draws, except in STATE_INIT, which draws nothing and chooses the first real state.
		 * STATE_LOAD has no branch here, so the screen is not redrawn while images load.
		 */
		protected void paint(Graphics g)
		{
                        switch (getState())
                        {
                            case STATE_INIT:
                            {
                                String [] data;
                                String register = "-1";
                                data = Bd_Idiom.registro();
                                register = data[0];
                                if ( register != null && !register.equals("-1")) {
                                    setState(STATE_MAIN_MENU);
                                }else {
                                    setState(STATE_LANGUAGE);
                                }

                                break;
                            }
                            case STATE_PLAY:
                                paintStatePlay(g);
                                break;

                            case STATE_MAIN_MENU:
                                paintStateMainMenu(g,4,Main_Menu,true);
                                break;

                            case STATE_INGAME_MENU:
                                paintStateMainMenu(g,3,OptionsGame,false);
                                break;

                            // The rule panel is drawn over a play frame, so the scenery and
                            // catapult are visible behind it.
                            case STATE_SHOW_RULE:
                                paintStatePlay(g);
                                paintStateShowRule(g);
                                break;

                            case STATE_ABOUT:
                                paintStateAbout(g);
                                break;

                            case STATE_SETTINGS:
                                paintStateMainMenu(g,3,Menu_Settings,true);
                                break;

                            case STATE_LANGUAGE:
                                paintStateMainMenu(g,4,Menu_Languages,true);
                                break;
                        }
		}

		/**
		 * Draws nItems stacked buttons, centred on screen, with the text for each row. options
		 * maps each row to a text id, and paintBackg chooses whether the farm background is drawn
		 * under them.
		 */
		private void paintStateMainMenu(Graphics g, int nItems, int[] options, boolean paintBackg)
		{
                    //Dibujando los bakcgrounds de otros estados
                    if (paintBackg) {
                    g.drawImage(background, 0, 0, 0);
                    }

                    // Vertical step between buttons: one button height plus the gap.
                    int diff_Y = ibutton.getHeight() + spaceBetweenButton ;
                    // Top of the first button. Example: with button height 40, gap 10 and 4 items,
                    // the step is 50, so (50*4-1+40)/2 = 119; on a 320 px screen the top is
                    // 160-119 = 41.
                    centerY_Option = getHeight()/2 - (diff_Y*nItems-1 +ibutton.getHeight())/2;

                    for (index = 0; index < nItems; index++)
                    {
                        //Dibujando los botones
                        g.drawImage(ibutton, centerX_Option, centerY_Option + index*diff_Y, 0);

                    //Letras, viene dentro del for
                    if (menuPos == index) {
                        mFont.setFont(mFont.FONT_YELLOW);
                    }else {
                        mFont.setFont(mFont.FONT_WHITE);
                    }

                    String info = texto.getText(options[index]);
                    // In the settings and in-game menus the second row is prefixed with text 8, so
                    // the sound row reads that text followed by the on or off label.
                    if (index == 1 && (getState()==STATE_SETTINGS || getState()==STATE_INGAME_MENU)) {
                        info = texto.getText(8) + " " + info;
                    }
                        // Text is drawn 10 px below the top of its button and centred within the
                        // button width.
                        mFont.drawString(g,info,centerX_Option,centerY_Option + (index*diff_Y+10*increase),ibutton.getWidth(),true,true);
                    }
                }

            //Dibuja informacion sobre la programadora
            private void paintStateAbout(Graphics g)
            {
                // The six about lines are text ids 26 to 31, starting at y=30 and 15 px apart.
                // Lines longer than 22 characters are wrapped first and advance y once per wrapped
                // piece.
                g.drawImage(background, 0, 0, 0);

                int posAbout_Y = 30*increase;
                int diff_Y = 15*increase;
                mFont.setFont(mFont.FONT_YELLOW);
                
                for (int i = 0; i < 6; i++) {
                    if (texto.getText(26+i).length()>22) {

                        String[] Mens = new String[10];
                        Mens[0] = texto.getText(26+i).trim();
                        Mens = DivideCadena(Mens, 22,  1);
                        for(int h=0; h<lineas; h++) {
                            mFont.drawString(g, Mens[h].trim(), getWidth()/2, posAbout_Y, getWidth(), true, true);
                            posAbout_Y += diff_Y;
                        }
                    }else {
                        mFont.drawString(g, texto.getText(26+i) , getWidth()/2, posAbout_Y, getWidth(), true, true);
                        posAbout_Y += diff_Y;
                    }
                }

                // Bottom-left back button. touchStateAbout uses the same box, with the size of
                // iButtonOn.
                g.drawImage(iButtonOff, 0, getHeight()-iButtonOn.getHeight(), 0);
                mFont.setFont(mFont.FONT_WHITE);
                mFont.drawString(g, texto.getText(35).trim(), 27*increase, getHeight()-iButtonOn.getHeight()/4*3,iButtonOn.getWidth()/2, false, true);
                
            }

	    /**
	     * Splits each of the first No_Cad strings into pieces of at most Num_Max_Caracter
	     * characters, breaking at the last space before the limit. Pieces go into a new array of
	     * 100 entries, and lineas is set to how many were written. Example with width 24 and
	     * "Avoid obstacles! Set new highscores!" (36 characters): the first window ends inside
	     * "new", so it is cut at the space at position 20 to "Avoid obstacles! Set". The rest, "
	     * new highscores!", is the last piece, so lineas becomes 2 and callers trim each piece.
	     */
	    public String[] DivideCadena(String [] Cad_Ref, int Num_Max_Caracter, int No_Cad)
            {
        		String[] texpartes = new String[100];
                        int cuenta_texpartes=0, otro = 0;
                        byte i,k=0;

                        for (i = 0; i < No_Cad; i++)
                        {
                        	otro = 0;
                                int inicio = 0, fin = Num_Max_Caracter;
				// Integer division gives the number of full-width windows; the remainder becomes
				// the final piece after the loop.
				int tam = Cad_Ref[i].length()/Num_Max_Caracter;	// Dividimos el tamaño total entre el numero maximo de caracteres por linea y lo hacemos entero.
				for(int m=0;m<tam;m++)
				{
					texpartes[cuenta_texpartes]=Cad_Ref[i].substring(inicio,fin);
					// If the window does not end on a space, the loop below looks backward for the
					// last space inside it and cuts there.
					if(texpartes[cuenta_texpartes].charAt(Num_Max_Caracter-1)!=' ')
					{
						for(int h=Num_Max_Caracter-1;h>0;h--)
						{
							if(texpartes[cuenta_texpartes].charAt(h)==' ')
							{
								texpartes[cuenta_texpartes]=texpartes[cuenta_texpartes].substring(0,h);
								//Rellenar con espacios hasta el maximo
								for(k=0;k < (Num_Max_Caracter-h);k++)
									texpartes[cuenta_texpartes]=texpartes[cuenta_texpartes]+" ";
								// The next window starts at the space where the cut was made, and
								// the leading space is stripped later.
								inicio=h+inicio;
	                       			 		fin=inicio+Num_Max_Caracter;
								otro+=Num_Max_Caracter-h;
								// Each cut leaves characters for later windows, so the window
								// count is recomputed from the length plus the padding added so
								// far.
								tam=(Cad_Ref[i].length()+otro)/Num_Max_Caracter;
								break;
							}
						}
					} else {
						// The window ended exactly on a space, so the next window starts a full
						// width later.
						inicio=fin;
                        			fin+=Num_Max_Caracter;
					}
					int f;
				    	// Skips leading spaces. Padding keeps every piece exactly Num_Max_Caracter
				    	// long, so the substring that follows stays in range.
				    	for(f=0;texpartes[cuenta_texpartes].charAt(f)==' ';f++);
				    	texpartes[cuenta_texpartes]=texpartes[cuenta_texpartes].substring(f,Num_Max_Caracter);
				    	cuenta_texpartes++;
		 		}
                 		// The final piece is everything from the start of the current window to
                 		// the end of the string.
                 		inicio=fin-Num_Max_Caracter;
		  	 	fin=Cad_Ref[i].length();
		   	 	texpartes[cuenta_texpartes]=Cad_Ref[i].substring(inicio,fin);
		   	 	cuenta_texpartes++;
                        }
    	    	    lineas = cuenta_texpartes;
    	    	    return texpartes;
	    }


            private void paintStatePlay(Graphics g)
            {
                    //Pintando el primer background
                    if (im_BackGround != null) {
                        g.drawImage(im_BackGround, bgCenterX, bgCenterY, 0);
                        //Pintando el segundo background
                        g.drawImage(im_BackGround, bgCenterX, bgCenterY_2 , 0);
                        //Pintando el tercer background
                        g.drawImage(im_BackGround, bgCenterX, bgCenterY_3 , 0);
                        // Scrolling happens in paint, not in update: each painted frame moves all
                        // three copies down by vel and adds vel to road, the progress toward the
                        // next catapult.
                        if (launchPig) {
                            bgCenterY += vel;
                            bgCenterY_2 += vel;
                            bgCenterY_3 += vel;
                            road += vel; //Ir actualizando la ruta recorrida por el jugador.
                        }

                        //Para el primero BackGround
                        if (bgCenterY >= getHeight()) {
                            // A copy that has gone below the screen is placed one image height
                            // above the copy that follows it in the cycle, so the three copies
                            // form an endless strip.
                            bgCenterY = bgCenterY_3 - im_BackGround.getHeight();
                        }
                        //Para el segundo BackGround
                        if (bgCenterY_2 >= getHeight()) {
                            bgCenterY_2 = bgCenterY - im_BackGround.getHeight() ;
                        }
                        //Para el tercer BackGround
                        if (bgCenterY_3 >= getHeight()) {
                            bgCenterY_3 = bgCenterY_2 - im_BackGround.getHeight() ;
                        }
                    }//Final del if del background

                    //Los item y objetos son colocados en el valor maximo negativo
                    paintPigItems(g);

                    // While the pig flies, its animation and the catapult frames advance here.
                    // Before launch, a hint is drawn next to the catapult: text 17 when the
                    // catapult is at rest and text 18 once it is pulled.
                    if (launchPig) {
                        paintPigMove(g);
                        spCatapult.nextFrame();
                    }else if (getState() == STATE_PLAY && spCatapult.isVisible()) {
                        //Si el catapult es visible
                        mFont.setFont(mFont.FONT_YELLOW);
                            if (spCatapult.getFrame() == 0) {
                            mFont.drawString(g, texto.getText(17), spCatapult.getX()+spCatapult.getWidth()/2 + 7 , spCatapult.getY()+spCatapult.getHeight() - 25, getWidth(), true, true);
                            }else {
                            mFont.drawString(g, texto.getText(18), spCatapult.getX()+spCatapult.getWidth()/2 + 7 , spCatapult.getY()+spCatapult.getHeight() - 10, getWidth(), true, true);
                            }
                    }
                    //Pintando el catapult, el cerdo y los animalitos
                    lm.paint(g, 0, 0);

                    //tree
                    paintTrees(g);

                    //Barra de gas
                    paintGasBar(g);
                    //Pintando los datos de scores
                    if (getState() == STATE_PLAY) {
                        mFont.setFont(mFont.FONT_WHITE);
                        mFont.drawString(g, texto.getText(25), 0*increase, 5*increase, getWidth(), false, true);
                        mFont.setFont(mFont.FONT_YELLOW);
                        mFont.drawString(g,"" + score, 120*increase, 5*increase, getWidth(), false, true);

                        mFont.setFont(mFont.FONT_WHITE);
                        mFont.drawString(g, texto.getText(36), 0*increase, 35*increase, getWidth(), false, true);
                        mFont.setFont(mFont.FONT_YELLOW);
                        mFont.drawString(g,"" + pigDistance + " m", 120*increase, 35*increase, getWidth(), false, true);
                        //hud pause
                        g.drawImage(iHudPause, getWidth()-iHudPause.getWidth(),0,0);
                    }

                    //Dibujando el tutorial, muestra info adicional para el jugador
                    if (effectId != CRASH && tutorialActive)
                    {
                        // The tutorial message for the current step is wrapped at 24 characters
                        // and drawn, starting 30 px above the centre line. It is hidden after a
                        // crash. Step 1 shows the touch wording because modeTouch is set.
                        mFont.setFont(mFont.FONT_YELLOW);
                        String msg = "";
                        if (stepTutorial == 0)//Items recolectables
                        {
                            msg = msgTutorial[0];

                        }else if (stepTutorial == 1)//Mensaje para usar el boost
                        {
                            msg = msgTutorial[1];
                            if (modeTouch) {
                                msg = msgTutorial[2];
                            }
                        }else if (stepTutorial == 2) //Obstaculos
                        {
                            msg = msgTutorial[3];

                        }
                        String [] Mens = new String[10];
                        Mens[0] = msg;
                        Mens = DivideCadena(Mens, 24,  1);
                        int posInfo_Y = getHeight()/2 - 30;
                        for(int h=0; h<lineas; h++) {
                        mFont.drawString(g, Mens[h].trim(), getWidth()/2,posInfo_Y, getWidth(), true, true);
                        posInfo_Y += 20*increase;
                        }
                    }
                    //Final del tutorial

                    //Paint Gameover
                    checkGameOver(g);

                    //Paint lo que recoge el pig
                    paintBonusWin(g);
            }

            /**
             * Rule screen: a centred panel that shows four collectibles under text 20 and the
             * obstacles under text 19, then a start button labelled with text 21. Each image is
             * placed relative to the previous one's width, less a small overlap.
             */
            private void paintStateShowRule(Graphics g)
            {
                g.drawImage(im_BackShowRule, getWidth()/2 - im_BackShowRule.getWidth()/2, getHeight()/2 - im_BackShowRule.getHeight()/2,0);

                int posX = getWidth()/2 - im_BackShowRule.getWidth()/2 + 10*increase;
                int posY = getHeight()/2 - im_BackShowRule.getHeight()/2 + 40*increase;

                // Imprimiendo para indicar cuadro de items
                mFont.setFont(mFont.FONT_WHITE);
                mFont.drawString(g, texto.getText(20), posX + 8*increase, posY - 20*increase, getWidth(), false, true);

                g.drawImage(im_Bean,     posX,   posY, 0);
                posX += im_Bean.getWidth() - 5*increase;
                g.drawImage(im_Feather,  posX,   posY, 0);
                posX += im_Feather.getWidth()  - 5*increase;
                g.drawImage(im_Apple,    posX,   posY, 0);
                posX += im_Apple.getWidth()  - 5*increase;
                g.drawImage(im_Speed,    posX,   posY, 0);

                // Imprimiendo para indicar cuadro de objetos
                posX = getWidth()/2 - im_BackShowRule.getWidth()/2 + 10*increase;
                posY += 90*increase;
                mFont.drawString(g, texto.getText(19), posX + 8*increase, posY - 20*increase, getWidth(), false, true);

                g.drawImage(im_Tractor, posX, posY, 0);
                posX += im_Tractor.getWidth() - 10*increase;
                g.drawImage(im_Puddle, posX, posY + 40*increase, 0);
                g.drawImage(im_WoodenCrate, posX, posY - 10*increase, 0);
                posX += im_Puddle.getWidth() - 55*increase;
                g.drawImage(im_Log, posX, posY + 40*increase, 0);
                g.drawImage(im_Haystack, posX, posY - 10*increase, 0);

                // Pintando botones
                if (!buttonStartPressed){
                	g.drawImage(im_ButtonStart, getWidth()/2 - im_ButtonStart.getWidth()/2, getHeight()/2 + im_BackShowRule.getHeight()/2 - im_ButtonStart.getHeight(), 0);
                }
                else{
                    g.drawImage(im_ButtonStartPressed, getWidth()/2 - im_BackShowRule.getWidth()/2, getHeight()/2 + im_BackShowRule.getHeight()/2 - im_ButtonStart.getHeight(), 0);
                }

               mFont.drawString(g, texto.getText(21), getWidth()/2, getHeight()/2 + im_BackShowRule.getHeight()/2 - im_ButtonStart.getHeight()/3*2, getWidth(), true, true);
            }

		///////////////Metodos para ir pintando las imagenes en el juego////////////////////

		private void paintBonusWin(Graphics g)
		{
                    // Expired popups are collected in one pass and removed in a second pass, so
                    // removal does not change the indices still being read.
                    mFont.setFont(mFont.FONT_YELLOW);
                    int[] removeObject = new int[20];
		    int indexRemove = 0;

                    //Dibuja la animacion del los puntos del objeto recolectado
		    for(int i=0; i<animationPoing.size();i++)
		    {
                       Bonus aux;
                       // timeUpdateReady() tells whether a popup's time is up; popups that are
                       // still live are drawn at their own position with their points text.
                       if(((Bonus)animationPoing.elementAt(i)).timeUpdateReady())
		       {
                            removeObject[indexRemove] = i;
		            indexRemove++;
		       }
                       else
		       {
		            aux = (Bonus)animationPoing.elementAt(i);
		            mFont.drawString(g, aux.getPoints(), aux.getPosX(), aux.getPosY(), getWidth(), true, true);
		       }
		    }
		    //Se eliminan de atras hacia adelante para no desplazar los indices
		    for(int i=indexRemove-1; i>=0;i--)
		    {
		        // Removing from the highest index down keeps the smaller stored indices valid.
		        animationPoing.removeElementAt(removeObject[i]);
		    }
		}

		//Carga de las imagenes del juego dentro del hilo
		protected synchronized void update()
		{
                    // Synchronized with startAgain, so a restart cannot happen in the middle of a
                    // frame update. STATE_LOAD loads every play image once and builds the sprites.
                    // STATE_PLAY advances the run. Every other state does nothing here.
                    switch (getState())
                    {
                        case STATE_LOAD:
                            try {
                                im_BackGround = Image.createImage(sBackGround);
                                im_Tree = Image.createImage(sTree);
                                im_Barrier_Fence = Image.createImage(sBarrier_Fence);
                                im_Haystack = Image.createImage(sHaystack);
                                im_Tractor = Image.createImage(sTractor);
                                im_WoodenCrate = Image.createImage(sWoodenCrate);
                                im_Log = Image.createImage(sLog);
                                im_Puddle = Image.createImage(sPuddle);
                                im_Bar = Image.createImage(sBar);
                                im_Star = Image.createImage(sStar);
                                im_Apple = Image.createImage(sApple);
                                im_Bean = Image.createImage(sBean);
                                im_Cabbage = Image.createImage(sCabbage);
                                im_Feather = Image.createImage(sFeather);
                                im_Speed = Image.createImage(sSpeed);

                                //Sprite del cerdo
                                im_Pigs = Image.createImage(sPigs);
                                // The pig sheet is cut into PIG_WIDTH by PIG_HEIGHT frames. The
                                // pig starts centred horizontally, 50 px above the image height
                                // from the bottom, rolling through frames 0 to 5.
                                spPigs = new Sprite(im_Pigs, PIG_WIDTH, PIG_HEIGHT);
                                touch_X = pigX = getWidth()/2;
                                pigY = getHeight()-im_Pigs.getHeight() - 50;
                                spPigs.setPosition(pigX-spPigs.getWidth()/2, pigY);
                                spPigs.setFrameSequence(kRollingSequence);
                                spPigs.defineReferencePixel(30, 30);
                                spPigs.setVisible(true);
                                // Collision tests made with pixelLevel false use this 20x20 box,
                                // 20 px in and 40 px down, instead of the whole frame.
                                spPigs.defineCollisionRectangle(20*increase, 40*increase, 20*increase, 20*increase);

                                //Sprite del catapult
                                im_Catapult = Image.createImage(sCatapult);
                                spCatapult = new Sprite(im_Catapult, CATAPULT_WIDTH, CATAPULT_HEIGHT);
                                spCatapult.defineReferencePixel(CATAPULT_WIDTH, CATAPULT_HEIGHT);
                                spCatapult.setFrameSequence(kStaticCatapultSeq);
                                // LayerManager draws the first appended layer on top, so the
                                // catapult covers the pig, and both cover the sheep and the wolf
                                // appended later.
                                lm.append(spCatapult);
                                lm.append(spPigs);
                                im_CatBack = Image.createImage(sCatBack);
                                catapultX = getWidth()/2 - im_CatBack.getWidth()/2; //Posicion inicial del catapult
                                // The catapult backing is also an item with id CATAPULT, so it
                                // scrolls with the other items. The item update loops copy its y
                                // into the catapult sprite.
                                objVec.addElement(new pigObjects(im_CatBack, getWidth(), getHeight(), catapultX, pigY, CATAPULT));
                                spCatapult.setVisible(true);
                                spCatapult.setPosition(catapultX, pigY);

                                createTrees();

                                //Efectos y animalitos
                                imEffects = Image.createImage(sEffects);
                                pigEfx = new effects(imEffects);
                                lm.append(animal.spSheep());
                                lm.append(animal.spWolf());

                                iGameOver = Image.createImage(sGameOver);
                                iHudPause = Image.createImage(sHudPause);
                                im_BackShowRule = Image.createImage("/gui/src_01/bkg1.png");
                                im_ButtonStart = Image.createImage("/gui/src_01/button1_d.png");
                                im_ButtonStartPressed = Image.createImage("/gui/src_01/button1_e.png");
                                // The rule screen is shown only if every image above loaded; an
                                // IOException skips this step.
                                setState(STATE_SHOW_RULE);
                            }catch(IOException e){ e.printStackTrace(); }
                            // The second and third background copies start one and two image
                            // heights above the first, so all three tile upward from the top of
                            // the screen.
                            bgCenterY_2 = -im_BackGround.getHeight();
                            bgCenterY_3 = -im_BackGround.getHeight()*2;
                            // The first fence pair appears 3 to 5 seconds in.
                            waitTime(TIME_FENCE,3000,5000);
                            break;
                        case STATE_PLAY:
                            //Actualizando el sprite del cerdo
                            if (launchPig) { //Si ya se lanzo el cerdo

                                // Trees, items, steering and collisions all advance only after
                                // launch. Before launch only the animals update, with speed 0.
                                updateTrees();

                                //Actualizar los valores de los item
                                addPigItems(-1);
                                spPigs.setPosition(pigX,pigY);

                                updatePigMove();

                                // Example: at vel 10 for 20 frames, gameDistance is 200, so the
                                // distance is 1 m and the score is 2 plus the bonus points.
                                gameDistance += vel;
                                pigDistance = gameDistance/200;
                                score = gameDistance/100 + extraPoint;

                                // Collisions are tested after this frame's moves, so items and the
                                // pig are compared at their new positions. checkSpeedUp then
                                // adjusts the speed.
                                checkCollisions(); //super importante
                                checkSpeedUp();
                            }//Final del launchPig

                                animal.updateSheep(!launchPig ? 0 : vel);
                                animal.updateWolf(!launchPig ? 0 : vel);
                                    //Comprobando si se encuentra ejecutado el sonido
                                    if (2 != m_Sound.getPlayerState((byte)0)) {
                                        playSound((byte) 0, "/Pig Shot - Farm.mid");
                                    }
                        break;
                    }//Final del switch de estados
		}//Final del update de pigCanvas

		/**
		 * Adds a new row at the top once the newest tree has scrolled below y=-40. The row is a
		 * fence pair when the fence timer has run out, and a pair of trees at random edge
		 * positions otherwise. Then every tree and fence moves down by vel, and those that report
		 * destroyObject() are dropped.
		 */
		public void updateTrees()
		{
                    posTree_X = getRandomRange(10,40);
                    if(((pigObjects)treeVec.lastElement()).getPosY()>-40)
                    {
                            if(isFinishedWaitTime(TIME_FENCE)){
                                // Fences sit at x=2 and at width-35, one image height above the
                                // screen. The next pair comes 16 to 25 seconds later.
                                treeVec.addElement(new pigObjects(im_Barrier_Fence, getWidth(), getHeight(), 2, -im_Barrier_Fence.getHeight(), FENCE));
                                treeVec.addElement(new pigObjects(im_Barrier_Fence, getWidth(), getHeight(), getWidth()-35, -im_Barrier_Fence.getHeight(), FENCE));
                                waitTime(TIME_FENCE,16000,25000);
                                wasFenceAdded = true;
                            }else{
                                // The left tree is pushed 10 to 40 px past the left edge. The
                                // right tree starts between width-70 and width-20.
                                treeVec.addElement(new pigObjects(im_Tree, getWidth(), getHeight(), -posTree_X, -im_Tree.getHeight(), TREE1));
                                posTree_X = getRandomRange(getWidth()-70,getWidth()-20);
                                treeVec.addElement(new pigObjects(im_Tree, getWidth(), getHeight(), posTree_X, -im_Tree.getHeight(), TREE1));
                            }
                    }

                    // Iterating backward lets elements be removed without skipping the next one.
                    for(index = treeVec.size()-1; index >=0; index--)
                        {
                                ((pigObjects)treeVec.elementAt(index)).updateObjects(vel);
                                if(((pigObjects)treeVec.elementAt(index)).destroyObject())
                                        treeVec.removeElementAt(index);
                        }

		}

		//Para poder crear el tree
		public void paintTrees(Graphics g)
		{
                    // Drawn back to front, so the trees added earliest, which are lower on screen,
                    // are drawn last and on top.
                    for(int i= treeVec.size()-1; i >=0; i--)
                    {
                        ((pigObjects)treeVec.elementAt(i)).paintObjects(g);
                    }
		}

		//Para crear en la posicion definida los tree
		public void createTrees()
		{
                    // The first pair sits at y=120. Six more rows follow 30 px apart, at y=90, 60,
                    // 30, 0, -30 and -60, so the screen starts with trees already in view.
                    treeVec.addElement(new pigObjects(im_Tree, getWidth(), getHeight(), posTree_X, 120, TREE));
                    treeVec.addElement(new pigObjects(im_Tree, getWidth(), getHeight(), getWidth()+posTree_X, 120, TREE));

                    //Filas de arboles separadas 30 pixeles hacia arriba
                    for(treeRow = 1; treeRow < 7; treeRow++)
                    {
                        // Each row gets its own random inset, so the tree edges are not aligned.
                        posTree_X = getRandomRange(10,40);
                        treeVec.addElement(new pigObjects(im_Tree, getWidth(), getHeight(), -posTree_X, 120-treeRow*30, TREE1));
                        treeVec.addElement(new pigObjects(im_Tree, getWidth(), getHeight(), getWidth()-posTree_X, 120-treeRow*30, TREE1));
                    }
		}

		//Crar items, objetos, catapult, barreras, etc
		private void addPigItems(int sign)
		{
                //Habilita el rango del nuevo objeto
                int rangeNewItem = 20;
                // A new item is spawned only after the newest one has scrolled below y=-20. Items
                // start between 90 and 150 px above the screen.
                int rangeMin_Y = 90;
                int rangeMax_Y = 150;
                Image obj = null;

                    //Tutorial
                    if (tutorialActive) {
                        // Tutorial branch: step 0 spawns only collectibles and step 2 only
                        // obstacles. getRandomRange(0,5) includes both ends, so six outcomes are
                        // drawn, and feather, crate and puddle each cover two of them.
                        if (stepTutorial == 0) {//Aparecen los primeros items
                            int i = getRandomRange(0,5);
                            if (i == 0) {
                                imageID = FEATHER;
                                obj = im_Feather;
                            }else if (i == 1) {
                                imageID = BEAN;
                                obj = im_Bean;
                            }else if (i == 2) {
                                imageID = STAR;
                                obj = im_Star;
                            }else if (i == 3) {
                                imageID = APPLE;
                                obj = im_Apple;
                            }else if (i == 4) {
                                imageID = CABBAGE;
                                obj = im_Cabbage;
                            }else if (i == 5) {
                                imageID = FEATHER;
                                obj = im_Feather;
                            }
                        }//Final step_0
                        else if (stepTutorial == 2) {//Aparece el segundo tipo de items
                            // Step 2 obstacles are chosen from crate, puddle, log and haystack.
                            int i = getRandomRange(0,5);
                            if (i == 0) {
                                imageID = WOODEN_CRATE;
                                obj = im_WoodenCrate;
                            }else if (i == 1) {
                                imageID = PUDDLE;
                                obj = im_Puddle;
                            }else if (i == 2) {
                                imageID = LOG;
                                obj = im_Log;
                            }else if (i == 3) {
                                imageID = WOODEN_CRATE;
                                obj = im_WoodenCrate;
                            }else if (i == 4) {
                                imageID = HAYSTACK;
                                obj = im_Haystack;
                            }else if (i == 5) {
                                imageID = PUDDLE;
                                obj = im_Puddle;
                            }
                        }//Final step_2

                        // Since && binds tighter than ||, an empty list spawns at once whatever
                        // the timer says. Step 1 never spawns, because it waits for the player to
                        // boost.
                        if ( stepTutorial != 1 && ( objVec.isEmpty() || ((pigObjects)objVec.lastElement()).getPosY()>-rangeNewItem && isFinishedWaitTime(TIME_OBJECTS) ) )
                        {
                            //Se reinicializan los valores de x e y
                            pos_X = getRandomRange(30*increase,getWidth()-60*increase);
                            // The sign passed in is -1 from update(), so the item is placed pos_Y
                            // pixels above the screen.
                            pos_Y = getRandomRange(rangeMin_Y,rangeMax_Y);

                            pigObjects pO = new pigObjects(obj, getWidth(), getHeight(), pos_X, pos_Y*sign, imageID);
                            objVec.addElement(pO);
                            contStepTuto++;
                            // After 5 spawns, step 0 moves to step 1. Step 2 ends the tutorial and
                            // saves the record, so the next launch of the game skips it.
                            if (contStepTuto >= 5 ) {
                                if (stepTutorial == 0)
                                {
                                    stepTutorial = 1;
                                }else {
                                    stepTutorial = 3;
                                    timeStepTutorial = System.currentTimeMillis();
                                    tutorialActive = false;
                                    //Guardo que el tutorial ya se completo
                                    Bd_Tutorial.borrartodo();
                                    Bd_Tutorial.base("false");
                                }//Final del establecimiento, posicion final
                                contStepTuto=0;
                            }
                    }else if (stepTutorial != 1) {
                        //Crear una pausa entre objetos cuando no llegue al limite
                        waitTime(TIME_OBJECTS,3,6);
                    }
                //Final de la creacion del primer y segundo objetos

                    //Para todos los tipos de objetos
                    if (objVec.size()>0) {
                        // Moves every item down by vel. The catapult item drags its sprite along,
                        // and items that report destroyObject() are removed, hiding the catapult
                        // sprite when it is the catapult that goes.
                        for(index = objVec.size()-1; index >=0; index--)
                        {
                            ((pigObjects)objVec.elementAt(index)).updateObjects(vel);
                            if (((pigObjects)objVec.elementAt(index)).getID() == CATAPULT) {
                                catapultY = ((pigObjects)objVec.elementAt(index)).getPosY();
                                spCatapult.setPosition(catapultX , catapultY);
                            }
                            if(((pigObjects)objVec.elementAt(index)).destroyObject())
                            {
                                if (((pigObjects)objVec.elementAt(index)).getID() == CATAPULT) {
                                    spCatapult.setVisible(false);
                                }
                                objVec.removeElementAt(index);
                            }

                        }//Final de actualizacion de todos los objetos
                    }//Final del objVec
                    return;
                  }else {//Juego de verdad una vez acabado el tutorial
                //Solo creando objetos
                    if ((((pigObjects)objVec.lastElement()).getPosY()>-rangeNewItem && isFinishedWaitTime(TIME_OBJECTS)))
                    {
                        // Normal play. Each time the newest item has moved in far enough and the
                        // object timer has run out, one new item is placed. It is the catapult
                        // when the distance quota for this level is met, and a random item from
                        // getObject() otherwise.
                        boolean isCatapult = false;
                        int quantityNeed = 0;
                        //Definiendo la cantidad necesario para avanzar de nivel
                        if (levelUser >= roadNeed.length) {
                            // Example: at level 0 the quota is 1500. When road reaches 1500 a
                            // catapult is spawned, the level becomes 1 and road restarts at 0.
                            // After the eighth level every quota is 50000.
                            quantityNeed = 50000;
                        }else {
                            quantityNeed = roadNeed[levelUser];
                        }

                        //para saber si crea catapult o creo items
                        if (road >= quantityNeed){
                            // road is reset here, so the next quota is counted from this catapult.
                            levelUser++;
                            road = 0; //Reinicio
                            isCatapult = true;
                            imageID = CATAPULT;
                            obj = im_CatBack;
                        }else {
                            obj = getObject();
                        }

                        //Se reinicializan los valores de x e y
                        pos_X = getRandomRange(30*increase,getWidth()-60*increase);

                        // The catapult gets a narrower x range so that its wider image fits on
                        // screen, and its sprite is shown and moved at once.
                        if (isCatapult) {
                            pos_X = getRandomRange(30*increase,getWidth()-140*increase);
                            pos_Y = getRandomRange(rangeMin_Y, rangeMax_Y);
                            catapultX = pos_X;
                            catapultY = pos_Y;
                            spCatapult.setVisible(true);
                            spCatapult.setPosition(catapultX , catapultY);
                        }else {
                            if (imageID == CATAPULT) {
                                obj = getObject();
                            }
                            //Para el objeto 4 se acorta el rango y
                            if (imageID == RAIL) {
                                // RAIL items use a y range 30 px shorter.
                                pos_Y = getRandomRange(rangeMin_Y,rangeMax_Y-30);
                            }else {
                                pos_Y = getRandomRange(rangeMin_Y,rangeMax_Y);
                            }
                        }//Cuando no sea catapult

                        pigObjects pO = new pigObjects(obj, getWidth(), getHeight(), pos_X, pos_Y*sign, imageID);
                        //Para saber cuando se crea la barrera
                        if(isValidPosition(pO) || isCatapult){
                            // A new item that overlaps an existing one is rejected, but the
                            // catapult is always placed. When the animal timer has run out, a
                            // random draw of 0, 1 or 2 shows the sheep for 0 or 1 and the wolf for
                            // 2, at the new item's y, if that animal is not already visible.
                            if(isFinishedWaitTime(TIME_ADD_ANIMAL))
                            {
                                if (!isCatapult) {
                                    int i = getRandomRange(0,2);
                                    if (i<=1 && !animal.spSheep().isVisible() ) {
                                        animal.setVisibleSheep(true);
                                        animal.setY_Sheep(pO.getPosY());
                                    }else if (i==2 && !animal.spWolf().isVisible() ) {
                                        animal.setVisibleWolf(true);
                                        animal.setY_Wolf(pO.getPosY());
                                    }
                                }
                                // The animal timer restarts for 18 to 30 seconds even when the new
                                // item is a catapult and no animal is shown.
                                waitTime(TIME_ADD_ANIMAL,18000,30000);

                                objVec.addElement(pO);
                                imageID = -1;
                            }else{
                                    objVec.addElement(pO);
                                imageID = -1;
                            }
                            }else{
                            // The rejected item is dropped, and another try follows after 3 to 6
                            // ms.
                            pO = null;
                            waitTime(TIME_OBJECTS,3,6);
                        }
                    }//Final de verificar la condicion de repetir el objeto
                        //Actualiza todo lso item y objetos de la clase
                            for(index = objVec.size()-1; index >=0; index--)
                            {
                                ((pigObjects)objVec.elementAt(index)).updateObjects(vel);
                                // The catapult item's y drives the catapult sprite, so the sprite
                                // scrolls with the item.
                                if (((pigObjects)objVec.elementAt(index)).getID() == CATAPULT) {
                                        catapultY = ((pigObjects)objVec.elementAt(index)).getPosY();
                                        spCatapult.setPosition(catapultX , catapultY);
                                }
                                if(((pigObjects)objVec.elementAt(index)).destroyObject())
                                {
                                //Oculta el catapult pero el vector ya lo elimian
                                if (((pigObjects)objVec.elementAt(index)).getID() == CATAPULT) {
                                    spCatapult.setVisible(false);
                                }
                                objVec.removeElementAt(index);
                                }
                            }
                  }//Final del else con el if tutorialActive
	}

	        //Paint items
		public void paintPigItems(Graphics g)
		{
                    // Items are drawn in insertion order, so newer items are drawn over older
                    // ones.
                    for(int i = 0; i < objVec.size();i++)
                    {
                        ((pigObjects)objVec.elementAt(i)).paintObjects(g);
                    }
		}

		/**
		 * Advances the pig's rolling animation on each painted frame. While the effect is visible,
		 * it draws the animation that matches effectId.
		 */
		public void paintPigMove(Graphics g)
		{
                    //Animando el sprite del cerdo lo mantengo como constante
                    spPigs.nextFrame();

                    //Si el efecto es visible se pinta la animacion que corresponde
                    if (pigEfx.isVisible()) {
                            // FART forces frame 0 and draws at the pig's bottom centre; CRASH
                            // draws at the pig's top-left. SLOW_DOWN and POOL_SLIP draw at the
                            // position of the item that was hit.
                            switch (effectId)
                            {
                                case FART:
                                    spPigs.setFrame(0);
                                    pigEfx.paintAnimFart(g, spPigs.getX()+ spPigs.getWidth()/2  , spPigs.getY()+spPigs.getHeight());
                                    break;
                                case CRASH:
                                    pigEfx.paintAnimDizzy(g, spPigs.getX(), spPigs.getY());
                                    break;
                                case SLOW_DOWN:
                                    pigEfx.paintAnimSlowDown(g, effectX, effectY);
                                    break;
                                case POOL_SLIP:
                                    pigEfx.paintAnimSlip(g, effectX + 20*increase, effectY);
                                    break;
                            }
                    }//Final del if es visible cerdo
        }

            public void updatePigMove()
            {
                    //Controlando el movimiento del cerdo
                    switch(dir)
                    {
                        // Each frame the pig moves (pigMove+vel) px. For example, at vel 5 that is
                        // 8 px. Movement stops at the 30 px left margin, or at the touch target
                        // when steering by pointer; the target is pulled back by half the sprite
                        // width.
                        case pigDefines.LEFT:
                            pigX -= (pigMove+vel)*increase;
                            if (pigX < 30*increase) {
                                pigX = 30*increase;
                                touch_X = pigX;
                                dir = -1;
                            }else if(pigX < touch_X-spPigs.getWidth()/2 && flagTouched){
                                dir = -1;
                                pigX = touch_X-spPigs.getWidth()/2;
                                flagTouched = false;
                            }
                            break;
                        // The right limit is the screen width less the sprite width and a 20 px
                        // margin. Setting dir to -1 stops sideways motion until the next input.
                        case pigDefines.RIGHT:
                            pigX += (pigMove+vel)*increase;
                            if (pigX > getWidth()-spPigs.getWidth()-20*increase) {
                                pigX = getWidth()-spPigs.getWidth()-20*increase;
                                touch_X = pigX;
                                dir = -1;
                            }else if(pigX > touch_X-spPigs.getWidth()/2 && flagTouched){
                                dir = -1;
                                pigX = touch_X-spPigs.getWidth()/2;
                                flagTouched = false;
                            }
                            break;
                    }

                    //Reduciendo la velocidad del cerdo cada cierto tiempo
                    if (isFinishedWaitTime(TIME_DECREASE_SPEED) && vel > 0) {
                        // Each time the decay timer runs out, speed drops by 1 and the timer
                        // restarts; reaching 0 kills the pig. The timer is started at launch, in
                        // keyReleased.
                        waitTime(TIME_DECREASE_SPEED,TIME_DECREASE_SPEED_1,TIME_DECREASE_SPEED_2);
                        vel -- ;
                        //Muerte del cerdo
                        if (vel <= 0) {
                                diedPig();
                        }

                    }

            }

            //Muerte del cerdo
            private void diedPig()
            {
                    // Returns early once the pig is already dead, so the game-over sound and the
                    // state changes happen once. Otherwise it stops the pig, marks CRASH, shows
                    // the dizzy effect, freezes the dead frame and cancels any boost.
                    if (effectId == CRASH) return; //Ya esta muerto
                    playSound((byte) 1, "/Game Over.mid");
                    vel = 0;
                    effectId = CRASH;
                    pigEfx.setVisible(true);
                    spPigs.setFrameSequence(kDeadSequence);
                    road = 0;
                    isSpeedUp = false; //Anula el boost
            }

		public void addStars()
		{
		}

		/**
		 * Box-overlap test between a fixed 94x86 box, 15 px right and 25 px down from the sprite,
		 * and the item's image rectangle. The item's y is taken as an absolute value.
		 */
		public boolean colliObjects(pigObjects p, Sprite sprite)
		{
		 	int x2 = p.getPosX();
		 	int y2 = Math.abs(p.getPosY());
		 	int w2 = p.getObject().getWidth();
		 	int h2 = p.getObject().getHeight();
                        int x1 = sprite.getX()+15; //obtencion de la posicion
		 	int w1 = 94;
		 	int y1 = sprite.getY()+25;
		 	int h1 = 86;

		 	if ( x1+w1 > x2 && y1+h1 > y2 && x2+w2 > x1 && y2+h2 > y1 )
                            return true;

		 	return false;
		}

		/**
		 * Returns false if the candidate's image rectangle overlaps the rectangle of any item
		 * already in objVec. Absolute y values are compared, so items placed above the screen
		 * (negative y) are compared as distances from the top.
		 */
		public boolean isValidPosition(pigObjects p)
		{
		 	int x2 = p.getPosX();
		 	int y2 = Math.abs(p.getPosY());
		 	int w2 = p.getObject().getWidth();
		 	int h2 = p.getObject().getHeight();

                        for(index = 0; index<objVec.size();index++)
		        {
		        	pigObjects obj = ((pigObjects)objVec.elementAt(index));

		 	int x1 = obj.getPosX(); //obtencion de la posicion
		 	int y1 = Math.abs(obj.getPosY());
		 	int w1 = obj.getObject().getWidth(); //Indice sobre el ancho
		 	int h1 = obj.getObject().getHeight();

		 		if ( x1+w1 > x2 && y1+h1 > y2 && x2+w2 > x1 && y2+h2 > y1 )
                            return false;
		        }

                 return true;
		}

		/**
		 * Catapult landing test. Either the pig's left edge falls within the image's x span, or
		 * the image's left edge falls within the pig's. Also, the pig's top must be strictly
		 * inside the image's height less 60 px. Example: an image 100 high at y=200 accepts pig
		 * tops from 201 to 239.
		 */
		private boolean collisionNormal(int x, int y, int width, int heigth, int x2, int y2,Image image2)
		{
                    if (x > x2 && x <= x2+image2.getWidth() && y > y2 && y < y2+image2.getHeight()-60*increase)
                        return true;

                    if (x2 > x && x2 <= x+width && y > y2 && y < y2+image2.getHeight()-60*increase)
                        return true;

                    return false;
		}

		//Verifica conflictos con los objetos mas acctivos
		public void checkCollisions()
		{
                    // Non-catapult items use the sprite's pixel-level overlap and are passed on to
                    // actionCollision, which may remove collected items from objVec. The catapult
                    // uses the looser collisionNormal test.
                    for(index = 0; index < objVec.size(); index++)
                    {
                            int id = ((pigObjects)objVec.elementAt(index)).getID();
                            //Datos del objeto y del sprite
                            if (id != CATAPULT && spPigs.collidesWith(((pigObjects)objVec.elementAt(index)).getObject(),
                                 ((pigObjects)objVec.elementAt(index)).getPosX(),((pigObjects)objVec.elementAt(index)).getPosY(), true)) {
                                //Guarda los datos sobre la posicion obtenida luego de la colision
				effectX = ((pigObjects)objVec.elementAt(index)).getPosX();
				effectY = ((pigObjects)objVec.elementAt(index)).getPosY();
                                actionCollision(id,index,effectX,effectY);
				objId = index;
                            }else if (id == CATAPULT) { //Caso especial del catapult
                                    // Landing on a catapult stops the pig, centres it on the
                                    // catapult and clears launchPig, so the player must pull and
                                    // release again to continue.
                                    if (collisionNormal(spPigs.getX(), spPigs.getY(), spPigs.getWidth(), spPigs.getHeight(),
			 ((pigObjects)objVec.elementAt(index)).getPosX(), ((pigObjects)objVec.elementAt(index)).getPosY(),((pigObjects)objVec.elementAt(index)).getObject())) {
                                        vel = 0;
                                        effectId = CATAPULT_LAUNCH;
                                        spPigs.setFrame(0);
                                        pigX = catapultX + im_CatBack.getWidth()/2 - spPigs.getWidth()/2;
                                        spPigs.setPosition(pigX, catapultY);
                                        launchPig = false;
                                        effectX = ((pigObjects)objVec.elementAt(index)).getPosX();
                                        effectY = ((pigObjects)objVec.elementAt(index)).getPosY();
                                        objId = index;
                                    }
                            }
                    }
                        //Comprobando las colisiones con los animalitos
                        if (animal.spSheep().isVisible()) {
                            // Touching a visible sheep or wolf kills the pig.
                            if (spPigs.collidesWith(animal.spSheep(), true)) {
                                actionCollision(ANIMAL_SHEEP,-1,0,0);
                            }
                        }
                        if (animal.spWolf().isVisible()) {
                            if (spPigs.collidesWith(animal.spWolf(), true)) {
                                actionCollision(ANIMAL_WOLF,-1,0,0);
                            }
                        }
		        //Colisiones con los tree
		        for(index = treeVec.size()-1; index >= 0; index--)
                        {
                                // Tree overlap only records a column position; it does not change
                                // speed or end the game.
                                if(spPigs.collidesWith(((pigObjects)treeVec.elementAt(index)).getObject(), ((pigObjects)treeVec.elementAt(index)).getPosX(),
                                     ((pigObjects)treeVec.elementAt(index)).getPosY(), true))
		        	{
		        		    colPos = ((pigObjects)treeVec.elementAt(index)).getPosX() + 30;
		        	}
		        }
                }

		/**
		 * Applies the result of hitting one object id. Hard obstacles and animals kill the pig.
		 * Logs, haystacks, shrubs and puddles cut the speed to 2 and start an effect. Collectibles
		 * add gas, points and a popup, and are removed at the given element index. SPEED adds 10
		 * to the speed and starts the decay back to normal.
		 */
		public void actionCollision(int id, int element, int posX, int posY)
		{
			switch(id)
			{
			case STONE:
			case RAIL:
			case TRACTOR:
			case WOODEN_CRATE:
				diedPig();
			    break;
			case LOG:
			case HAYSTACK:
			case SHRUB:
				if (effectId != CRASH) {
                                // Slowing has no effect once the pig has crashed, so a dead pig
                                // cannot be set moving again.
                                vel = 2*increase;
                                pigEfx.setVisible(true);
                                if (effectId != SLOW_DOWN) {
                                }
                                effectId = SLOW_DOWN;
                                }
                            break;
                            case PUDDLE://Charco
                            if (effectId != CRASH) {
                                vel = 2*increase;
                                pigEfx.setVisible(true);
                                if (effectId != POOL_SLIP) {
                                }
                                effectId = POOL_SLIP;
                            }
                            break;
                            case MUSHROOM:
			case APPLE:
			case BEAN:
                            case CABBAGE:
			case FEATHER:
				//Proceso de recoleccion
				if(gas + 7*increase <= im_Bar.getWidth()) gas += 7*increase;
				// Example: with a bar 100 px wide, gas goes from 91 to 98. At 98, adding 7 would
				// pass the width, so gas stays 98, yet the item is still taken and scores 20.
				objVec.removeElementAt(element);
				//Creado un bonus para animarlo frente al cerdo
				animationPoing.addElement(new Bonus(20,"+20",posX,posY));
                                extraPoint += 20;
				break;
			case STAR:
                        case COIN:
				objVec.removeElementAt(element);
                                animationPoing.addElement(new Bonus(30,"+30",posX,posY));
                                extraPoint += 30;
				break;
			case SPEED:
				// isSpeedUp makes checkSpeedUp lower the extra 10 back to START_VEL, in steps of
				// 2, every TIME_FOR_SPEED_UP ms.
				isSpeedUp = true; //se activa el gas
				objVec.removeElementAt(element);
				vel += 10;
				lastTimeSpeed = System.currentTimeMillis();
                        	animationPoing.addElement(new Bonus(10,"+10",posX,posY));
                                extraPoint += 10;
				break;
			case CATAPULT:
				//El cerdo cae en el catapult
				vel = 0;
				effectId = CATAPULT_LAUNCH;
				spPigs.setFrame(0);
				spPigs.setPosition(catapultX + 32 , catapultY - 2 );
				launchPig = false;
				break;
			case ANIMAL_SHEEP:
			case ANIMAL_WOLF:
                                diedPig();
				break;
			default:
				//Nada
			}
		}

		//Comprobando si la velocidad se debe reiniciar normalmente
		public void checkSpeedUp()
		{
			// Every TIME_FOR_SPEED_UP ms while boosted, speed drops by 2 and the pig moves 2 px
			// down toward its rest height. Once speed is at or below START_VEL, it is set to
			// START_VEL and the boost ends. Example: from START_VEL+10 this takes five steps.
			if(isSpeedUp && (System.currentTimeMillis() - lastTimeSpeed) > TIME_FOR_SPEED_UP )
			{
				vel -= 2*increase;
                                // Rest height is 50 px above the pig image's height from the
                                // bottom; the pig is clamped there.
                                if (pigY < getHeight()-im_Pigs.getHeight() - 50) {
                                    pigY += 2;
                                }else {
                                    pigY = getHeight()-im_Pigs.getHeight() - 50;
                                }
				if(vel <= START_VEL)
				{
					vel = START_VEL;
					isSpeedUp =false;
				}
				lastTimeSpeed = System.currentTimeMillis();
			}
		}

		/**
		 * Spends 7 gas (clamped at 0) for +4 speed and the booster sound. Returns false and does
		 * nothing when the bar is empty, and callers start the fart effect only on true.
		 */
		public boolean useGas()
		{
			if(gas > 0)
			{
				gas -= 7;
                                if(gas < 0) gas = 0;
                                spPigs.setFrame(0);
				vel += 4*increase;
				playSound((byte) 1, "/10. Pig Booster.mid");
				return true;
			}
			return false;
		}

		//se gasta la barra
		public void paintGasBar(Graphics g)
		{
			//Pinta la barra conforme sea necesario
			if(gas > 0)
			{
				// Draws the rightmost gas pixels of the bar image, aligned to the bottom-right
				// corner, so the bar shrinks toward the right edge. Example: gas 21 copies 21 px
				// from x=width-21 of the image to screen x=getWidth()-21.
				g.drawRegion(im_Bar,im_Bar.getWidth()-gas,0,gas,im_Bar.getHeight(),0,getWidth()-gas,getHeight()-im_Bar.getHeight(),0);
                                //Cuando no ocurre la colision
                                int posInfo_Y, posInfo_X;
				// The boost hint is shown only while there is gas and the pig is alive. The
				// Russian text file shifts it up 20 px and left 30 px.
				if (effectId != CRASH) {
                                    mFont.setFont(mFont.FONT_YELLOW);
                                    posInfo_Y = getHeight() - 40*increase;
                                    posInfo_X = getWidth() - 80*increase;
                                    //Ajuste de posicion para el texto en ruso
                                    if (Idioma_Text.equals("/unicode_ru.txt")) {
                                    posInfo_Y -= 20*increase;
                                    posInfo_X -= 30*increase;
                                    }

                                    // The touch hint, text 34, is wrapped at 12 characters and
                                    // drawn line by line; the key hint, text 33, is drawn on one
                                    // line.
                                    if (modeTouch) {
                                            String[] Mens = new String[10];
                                            Mens[0] = texto.getText(34).trim();
                                            Mens = DivideCadena(Mens, 12,  1);
                                            for(int h=0; h<lineas; h++) {
                                            mFont.drawString(g, Mens[h].trim(), posInfo_X,
                                            posInfo_Y, 0, true, true);
                                            posInfo_Y += 20*increase;
                                            }
                                    }else {
                                        mFont.drawString(g, texto.getText(33), getWidth() - 80*increase, getHeight() - 20*increase, getWidth(), false, false);
                                    }
				}
			}//Final del paint barGas

		}

		/**
		 * Picks a random item and sets imageID to match as a side effect. It also overwrites the
		 * shared index field. The draw covers 0 to 100, both included, and each band below is a
		 * range of that draw. Higher levels swap some collectibles for obstacles.
		 */
		public Image getObject()
		{
			// Bands: 0-6 feather, 7-14 bean or (level over 1) tractor, 15-24 puddle, 25-29 star or
			// crate, 30-34 feather or (level over 0) puddle, 35-39 speed, 40-44 log, 45-54 star,
			// 55-59 cabbage, 60-64 bean, 65-72 apple, 73-79 feather, 80-84 cabbage or tractor,
			// 85-94 bean or crate, 95-100 bean or (level over 5) haystack.
			index = getRandomRange(0,100);
			if (index < 7 )
			{
			    imageID = FEATHER;
			    return im_Feather;
			}
			else if (index < 15 )
			{
			    if (levelUser > 1) {
                            imageID = TRACTOR;
                            return im_Tractor;
                            }
                            imageID = BEAN;
                            return im_Bean;
			}
                        else if (index < 25)
                        {
                            imageID = PUDDLE;
                            return im_Puddle;
                        }
			else if (index < 30 )
			{
			    if (levelUser > 1) {
                            imageID = WOODEN_CRATE;
                            return im_WoodenCrate;
                            }
                            imageID = STAR;
                            return im_Star;
        		}
        	       else if (index < 35)
		       {
		               if (levelUser > 0) {
                           imageID = PUDDLE;
                           return im_Puddle;
                           }else{
                           imageID = FEATHER;
                           return im_Feather;
                           }
		       }
                       else if (index < 40)
		       {
		            imageID = SPEED;
		            return im_Speed;
		       }
		       else if (index < 45)
		       {
		       	    imageID = LOG;
                            return im_Log;
		       }

			else if (index < 55 )
			{
                            imageID = STAR;
			    return im_Star;
			}

			else if (index < 60 )
			{
			    imageID = CABBAGE;
			    return im_Cabbage;
			}

			else if (index < 65 )
			{
			    imageID = BEAN;
			    return im_Bean;
			}

			else if (index < 73 )
			{
			    imageID = APPLE;
			    return im_Apple;
			}

			else if (index < 80 )
			{
			    imageID = FEATHER;
			    return im_Feather;
			}
			else if (index < 85 )
			{
			    if (levelUser > 1) {
                           imageID = TRACTOR;
                           return im_Tractor;
                           }
                           imageID = CABBAGE;
			    return im_Cabbage;
			}

			else if (index < 95)
			{
			    if (levelUser > 0) {
                            imageID = WOODEN_CRATE;
                            return im_WoodenCrate;
                            }
                            imageID = BEAN;
                            return im_Bean;
			}
			else if (levelUser > 5)
			{
                        imageID = HAYSTACK;
                        return im_Haystack;
                        }
                        imageID = BEAN;
                        return im_Bean;
		}

                // ***********************************************************************

		public int getRandomRange(int min, int max)
		{
			//Si el valor minimo es mayor que max no se aplica el rango
			if (min > max) {throw new IllegalArgumentException("min cannot be bigger than max"); }
			// Inclusive range, computed in long so max-min+1 cannot overflow int. Example: min 3,
			// max 6 gives a range of 4; nextDouble in [0,1) times 4 truncates to 0 to 3, so the
			// result is 3 to 6. min greater than max throws.
			range = (long)max - min + 1L;
			fraction = (long)(range * random.nextDouble());
			randomNumber =  (int)(fraction + min);
			//Devuelve el numero aleatoreo
			return randomNumber;

		}

                // ***********************************************************************

    		public void waitTime(int timeOption, int t1, int t2)
               {
                      //Controla cuanto tiempo esperar latentemente
                      timeToWait[timeOption] = getRandomRange(t1,t2);
                      // Arms timer timeOption with a random wait of t1 to t2 ms counted from now.
                      lastTime[timeOption] = System.currentTimeMillis();
                }

    		public boolean isFinishedWaitTime(int timeOption)
    		{
    			// True only once strictly more than the stored wait has passed since waitTime()
    			// last armed this timer.
    			if(System.currentTimeMillis() - lastTime[timeOption] > timeToWait[timeOption])
    				return true;
    			return false;
    		}

    		/**
    		 * Called from every play paint. After a crash it draws the game-over image, the retry
    		 * text (23), the score (25) and the best score (24). It also saves a new best at once;
    		 * after that highScore equals score, so the record is written only once.
    		 */
    		public void checkGameOver(Graphics g)
    		{
                    if (effectId == CRASH)
                    {
                        g.drawImage(iGameOver,(getWidth()-iGameOver.getWidth())/2,50,0);
                        mFont.setFont(mFont.FONT_YELLOW);
                        mFont.drawString(g, texto.getText(23), 0, getHeight()-30*increase, getWidth(), true, true);
                        mFont.setFont(mFont.FONT_WHITE);
                        mFont.drawString(g, texto.getText(25) + " " + score, getWidth()/2, getHeight()/2, getWidth(), true, true);
                        if(score > highScore) {
                            highScore = score;
                            Bd_Games.borrartodo();
                            Bd_Games.base(""+highScore);
                        }
                        mFont.setFont(mFont.FONT_YELLOW);
                        mFont.drawString(g, texto.getText(24) + " " +highScore, getWidth()/2, getHeight()/2+20*increase, getWidth(), true, true);
			// Speed is held at 0 on every painted frame after a crash, so a boost or slow-down
			// that happens later cannot move the dead pig.
			vel = 0;//Para que se detenga el juego
                    }

    		}


                /**
                 * Maps game actions and their number keys onto one number-key code, so the
                 * handlers only need to test KEY_NUM2/4/5/6/8. Other codes pass through unchanged,
                 * which keeps raw device codes such as -5 and the softkeys.
                 */
                private  int getReallyCode(int gameAction, int keyCode)
                {
                    if(gameAction==Canvas.FIRE || keyCode==Canvas.KEY_NUM5){
                        keyCode = Canvas.KEY_NUM5; //arreglando el codigo
                    }else if(gameAction==Canvas.UP || keyCode==Canvas.KEY_NUM2){
                        keyCode = Canvas.KEY_NUM2; //arreglando el codigo
                    }else if(gameAction==Canvas.DOWN || keyCode==Canvas.KEY_NUM8){
                        keyCode = Canvas.KEY_NUM8; //arreglando el codigo
                    }else if(gameAction==Canvas.LEFT || keyCode==Canvas.KEY_NUM4){
                        keyCode = Canvas.KEY_NUM4; //arreglando el codigo
                    }else if(gameAction==Canvas.RIGHT || keyCode==Canvas.KEY_NUM6){
                        keyCode = Canvas.KEY_NUM6; //arreglando el codigo
                    }
                    return keyCode;
                }

    	        // ************************************************************************
                protected void keyPressed(int keyCode)
		{
                        // Every key event is normalised first, then sent to the handler for the
                        // current state.
                        int gameAction = getGameAction(keyCode);
                        keyCode = getReallyCode(gameAction,keyCode);
                        switch (getState())
                        {
                            case STATE_PLAY:
                                keyStatePlay(keyCode);
                                break;

                            case STATE_MAIN_MENU:
                                keyStateMainMenu(keyCode);
                                break;

                            case STATE_INGAME_MENU:
                                keyStateInGame(keyCode);
                                break;

                            case STATE_SHOW_RULE:
                                // On the rule screen, fire starts play and clears any effect left
                                // over from the last run.
                                if (keyCode == Canvas.KEY_NUM5 || keyCode == -5) {
                                    effectId = NO_ACTION;
                                    setState(STATE_PLAY);
                                }
                                break;

                            case STATE_ABOUT:
                                keyStateAbout(keyCode);
                                break;

                            case STATE_SETTINGS:
                                keyStateSettings(keyCode);
                                break;

                            case STATE_LANGUAGE:
                                keyStateLanguage(keyCode);
                                break;
                        }
		}

                /**
                 * Fire, or either softkey, returns from the about screen to the main menu.
                 */
                private void keyStateAbout(int keyCode)
                {
                    switch (keyCode) {
                        case -5:
                        case Canvas.KEY_NUM5:
                            setState(STATE_MAIN_MENU);
                            break;
                    }

                    //Con las teclas derecha o izquierda se regresa al menu principal
                        if (isRightSoftkeyPressed(keyCode,getGameAction(keyCode))  || isLeftSoftkeyPressed(keyCode,getGameAction(keyCode)))
                        {
                            setState(STATE_MAIN_MENU);
                        }
                }

                /**
                 * menuPos is clamped to 0 to 2: language, sound, back. The language and back rows
                 * reset menuPos to 0 so the next menu opens on its first row.
                 */
                private void keyStateSettings(int keyCode)
                {
                    switch (keyCode)
                    {
                        case -5:
                        case Canvas.KEY_NUM5:
                            //Verifico la opcion selecccionada
                            switch (menuPos)
                            {
                                case 0: //Language
                                    setState(STATE_LANGUAGE);
                                    menuPos = 0;
                                    break;
                                case 1: //Sound
                                    soundOp = !soundOp;
                                    // Both menus share the sound label, so both arrays are
                                    // switched together.
                                    Menu_Settings[1] = OptionsGame[1] = soundOp ? 10 : 11;
                                    break;
                                case 2: //Volver
                                    setState(STATE_MAIN_MENU);
                                    menuPos = 0;
                                    break;
                            }
                            break;

                       case Canvas.KEY_NUM2:
                       case -1:
                            menuPos--;
                            if (menuPos < 0) {
                                menuPos++;
                            }
                            break;

                      case Canvas.KEY_NUM8:
                      case -2:
                            menuPos++;
                            if (menuPos > 2 ) {
                                menuPos--;
                            }
                            break;
                    }
                }

                /**
                 * Selecting a row always rewrites the language record and reloads all text, even
                 * for the back row at 4, which leaves Idioma_Text unchanged. It then returns to
                 * the main menu.
                 */
                private void keyStateLanguage(int keyCode)
                {
                    switch (keyCode)
                    {
                        case -5:
                        case Canvas.KEY_NUM5:
                            switch (menuPos)
                            {
                                case 0: //Ingles
                                    Idioma_Text = "/unicode_en.txt";
                                    break;
                                case 1: //Aleman
                                    Idioma_Text = "/unicode_de.txt";
                                    break;
                                case 2: //Frances
                                    Idioma_Text = "/unicode_fr.txt";
                                    break;
                                case 3: //Ruso
                                    Idioma_Text = "/unicode_ru.txt";
                                    break;
                                case 4: //Volver, sin cambiar el idioma
                                    break;
                            }//Final switch selecccionado menuPos
                            //Destruyo el contenedor del idioma anterior
                            Bd_Idiom.borrartodo();
                            Bd_Idiom.base(Idioma_Text);
                            
                            //Al idioma ya cambiado debo recrear la instancia y inicializar los todos los textos del juego
                            Inicializa_Texto();
                            setState(STATE_MAIN_MENU);
                            menuPos = 0;
                            break;

                       case Canvas.KEY_NUM2:
                       case -1:
                            menuPos--;
                            if (menuPos < 0) {
                                menuPos++;
                            }
                            break;

                      case Canvas.KEY_NUM8:
                      case -2:
                            menuPos++;
                            if (menuPos > 4 ) {
                                menuPos--;
                            }
                            break;
                    }
                }

                //Eventos del juego
                private void keyStatePlay(int keyCode)
                {
                    // Play controls: fire restarts after a crash or boosts, left and right set the
                    // steering direction, and down pulls the catapult before launch. Raw key code
                    // 6 or either softkey opens the in-game menu.
                    switch(keyCode)
                    {
                        case -5: //Reiniciar o usar el gas del cerdo
                        case Canvas.KEY_NUM5:
                            if (effectId == CRASH) {
                                startAgain();
                            }else {
                                // Pressing fire during tutorial step 1 moves the tutorial to the
                                // obstacle step, whether or not gas is available.
                                if (tutorialActive && stepTutorial == 1) {
                                    stepTutorial = 2;
                                }
                                if(useGas())
                                {
                                    //Encendiendo el efecto del mal olor
                                    pigEfx.setVisible(true);
                                    effectId = FART;
                                }
                            }
                        break;

                        case Canvas.KEY_NUM6:
                        case -4: //Movimiento a la derecha
                            if (effectId != CRASH) {
                                dir = pigDefines.RIGHT;
                            }
                        break;

                        case Canvas.KEY_NUM4:
                        case -3: //Movimiento a la izquierda
                            if (effectId != CRASH) {
                                dir = pigDefines.LEFT;
                            }
                        break;

                        case Canvas.KEY_NUM8:
                        case -2:
                            //Toca presionar bajar para recargar el catapult, bajara progresivamente.
                            if (!launchPig) {
                                // Each press of down before launch moves the catapult one frame
                                // further and the pig 15 px lower, up to frame 3. Launch happens
                                // on release, in keyReleased.
                                spCatapult.setFrameSequence(kLaunchCatapultSet);
                                if (spCatapult.getFrame() != 3) {
                                    spCatapult.nextFrame();
                                    spPigs.setPosition(spPigs.getX(), spPigs.getY()+15*increase);
                                    playSound((byte) 1, "/6. Catapult Reach.mid");                                
                                }
                            }
                        break;

                        case 6:
                                setState(STATE_INGAME_MENU);
                        break;

                    }//Final del switch en los eventos

                    if (isRightSoftkeyPressed(keyCode,getGameAction(keyCode))  || isLeftSoftkeyPressed(keyCode,getGameAction(keyCode))) {
                        setState(STATE_INGAME_MENU);
                    }
                }
                
  		/**
  		 * In-game menu: resume, toggle sound, or quit. Turning sound on restarts the farm music on
  		 * channel 0, and turning it off stops that channel. Quitting calls stop(), and run() then
  		 * destroys the MIDlet.
  		 */
  		private void keyStateInGame(int keyCode)
  		{
  		    switch (keyCode)
  		     {
                                case Canvas.KEY_NUM2:
  				case -1:
  				{
                                        menuPos--;
                                        if (menuPos < 0) {
                                            menuPos++;
                                        }
                                }
                                break;

  				case Canvas.KEY_NUM8:
  				case -2:
  				{
                                        menuPos++;
                                        if (menuPos > 2 ) {
                                            menuPos--;
                                        }
  				}
                                break;

  				case -5:
  				case Canvas.KEY_NUM5:
  				{
                                    switch (menuPos)
                                    {
                                        case 0: //Reanudar
                                            setState(STATE_PLAY);
                                        break;
                                        
                                        case 1: //Sound
                                            soundOp = !soundOp;
                                            OptionsGame[1] = Menu_Settings[1] = soundOp ? 10 : 11;
                                            if (soundOp) {
                                                m_Sound.stop((byte)0);
                                                playSound((byte) 0, "/Pig Shot - Farm.mid");
                                            }else {
                                                m_Sound.stop((byte)0);
                                            }
                                            break;

                                        case 2: //Salir
                                            stop();
  				    }
                                    break;

  				}
  			}
                    }

		/**
		 * Main menu with menuPos clamped to 0 to 3. New Game enters STATE_LOAD, which update()
		 * turns into the rule screen after loading.
		 */
		private void keyStateMainMenu(int keyCode)
		{
		    switch (keyCode)
		     {
  				case Canvas.KEY_NUM2:
  				case -1:
  				{
                                        menuPos--;
                                        if (menuPos < 0) {
                                            menuPos++;
                                        }
                                }
				break;

  				case Canvas.KEY_NUM8:
  				case -2:
  				{
                                        menuPos++;
                                        if (menuPos > 3 ) {
                                            menuPos--;
                                        }
  				}
  				break;

                            	case -5:
  				case Canvas.KEY_NUM5:
  				{
                                    switch (menuPos)
                                    {
                                        case 0: //New Game
                                            setState(STATE_LOAD);
                                            menuPos = 0;
                                        break;

                                        case 1: //SETTINGS
                                            setState(STATE_SETTINGS);
                                            menuPos = 0;
                                        break;

                                        case 2: //ABOUT
                                            setState(STATE_ABOUT);
                                            menuPos = 0;
                                        break;

                                        case 3: //Exit GAME
                                            stop();
  				    }
                                    break;
  				}
  			}
                    }//Final del fin del menu

                protected void keyReleased(int keyCode)
		{
                    // Any key release stops sideways movement, so the pig steers only while a
                    // direction key is held.
                    dir = -1;
                    int gameAction = getGameAction(keyCode);
                    keyCode = getReallyCode(gameAction,keyCode);
                    switch (getState())
                    {
                        case STATE_PLAY:
                            switch (keyCode)
                            {
                                case Canvas.KEY_NUM8:
                                case -2:
                                {
                                    //Lanzamiento del cerdo desde el catapult
                                    if (!launchPig) {
                                        // Releasing down before launch fires the pig, however far
                                        // the catapult was pulled. The catapult returns to its
                                        // rest frame, the pig rises 35 px, and speed becomes
                                        // START_VEL+10. That extra is marked as a boost, so
                                        // checkSpeedUp brings it back down.
                                        spCatapult.setFrame(0);
                                        spCatapult.setFrameSequence(kStaticCatapultSeq);
                                        isSpeedUp = true;
                                        activeCatapult = false; //Anularlo para poder volver a utilizar el catapult
                                        pigY -= 35;
                                        vel = START_VEL;
                                        vel += 10;
                                        lastTimeSpeed = System.currentTimeMillis();
                                        // Starts the speed-decay timer, which later lowers the
                                        // speed by 1 per tick until the pig stops.
                                        waitTime(TIME_DECREASE_SPEED,TIME_DECREASE_SPEED_1,TIME_DECREASE_SPEED_2);
                                        launchPig = true; //Se lanza el cerdo

                                        spPigs.setPosition(spPigs.getX(), spPigs.getY()-15*increase);
                                        //Sonido del disparo del catapult
                                        playSound((byte) 1, "/7. Catapult Release.mid");                                        

                                    }
                                }
                            }//Final switch de lanzamiento del catapult al liberarlo
                        break;
                    }//Final del switch de los estados
		}//Final del KeyRelased

                protected void keyRepeated(int keyCode)
		{
                    switch (keyCode)
                    {
                        case Canvas.KEY_NUM5:
                            if (effectId == CATAPULT_LAUNCH) {
                            }
                    }

		}

		    //Logicas para la funcionalidad Touch
		    protected void pointerPressed(int x , int y)
		    {
                        // Touch is handled separately for each state. All menu screens share
                        // touchStateInGameMenu with their row count, and the last press is kept in
                        // the debug fields.
                        switch (getState())
                        {
                            case STATE_MAIN_MENU:
                                touchStateInGameMenu(x, y, 4);
                                break;
                            case STATE_PLAY:
                                touchStatePlay(x, y);
                                break;
                            case STATE_INGAME_MENU:
                                touchStateInGameMenu(x, y, 3);
                                break;
                            case STATE_ABOUT:
                                touchStateAbout(x, y);
                                break;
                            case STATE_SETTINGS:
                                touchStateInGameMenu(x, y, 3);
                                break;
                            case STATE_LANGUAGE:
                                touchStateInGameMenu(x, y, 4);
                                break;
                            case STATE_SHOW_RULE:
                                touchStateShowRule(x, y);
                                break;
                        }

                        // for debug purpose
                        debugScreenX = x;
                        debugScreenY = y;
                        debugScreenW = debugScreenH = 0;
		    }

                /**
                 * True for any of the device-specific pairs of key code and game action from
                 * pigDefines; the last case matches on the key code alone.
                 */
                public static boolean isRightSoftkeyPressed(int keyCode, int gameAction)
                {
                    return  (gameAction == RIGHT_SOFTKEY_ACTION_1 && keyCode == RIGHT_SOFTKEY_KEY_1) ||
                			((gameAction == RIGHT_SOFTKEY_ACTION_2_1 || gameAction == RIGHT_SOFTKEY_ACTION_2_2) && keyCode == RIGHT_SOFTKEY_KEY_2) ||
							((gameAction == RIGHT_SOFTKEY_ACTION_3_1 || gameAction == RIGHT_SOFTKEY_ACTION_3_2) && keyCode == RIGHT_SOFTKEY_KEY_3) ||
							(gameAction == RIGHT_SOFTKEY_ACTION_4 && keyCode == RIGHT_SOFTKEY_KEY_4) ||
							(gameAction == RIGHT_SOFTKEY_ACTION_5 && keyCode == RIGHT_SOFTKEY_KEY_5) ||
							(gameAction == RIGHT_SOFTKEY_ACTION_6 && keyCode == RIGHT_SOFTKEY_KEY_6) ||
                			(gameAction == RIGHT_SOFTKEY_ACTION_7 && keyCode == RIGHT_SOFTKEY_KEY_7) || 
                			(keyCode == RIGHT_SOFTKEY_KEY_8);
                }

                /**
                 * Same matching as isRightSoftkeyPressed, using the left-softkey constants.
                 */
                public static boolean isLeftSoftkeyPressed(int keyCode, int gameAction)
                {
                    return  (gameAction == LEFT_SOFTKEY_ACTION_1 && keyCode == LEFT_SOFTKEY_KEY_1) ||
                			((gameAction == LEFT_SOFTKEY_ACTION_2_1 || gameAction == LEFT_SOFTKEY_ACTION_2_2) && keyCode == LEFT_SOFTKEY_KEY_2) ||
							((gameAction == LEFT_SOFTKEY_ACTION_3_1 || gameAction == LEFT_SOFTKEY_ACTION_3_2) && keyCode == LEFT_SOFTKEY_KEY_3) ||
							(gameAction == LEFT_SOFTKEY_ACTION_4 && keyCode == LEFT_SOFTKEY_KEY_4) ||
							(gameAction == LEFT_SOFTKEY_ACTION_5 && keyCode == LEFT_SOFTKEY_KEY_5) ||
							(gameAction == LEFT_SOFTKEY_ACTION_6 && keyCode == LEFT_SOFTKEY_KEY_6) ||
                			(gameAction == LEFT_SOFTKEY_ACTION_7 && keyCode == LEFT_SOFTKEY_KEY_7) || 
                			(keyCode == LEFT_SOFTKEY_KEY_8);
                }

                //touch para jugar
		    private void touchStatePlay(int x , int y)
		{
		    // After a crash any touch restarts the run. Before launch, a touch inside the catapult
		    // sprite arms a pull and keeps the touch y. After launch, a touch clears movePig, so
		    // that lifting without a drag counts as a boost tap.
		    if(effectId != CRASH) {
                        //Si el lanzamiento del cerdo es false, es decir no esta en movimiento
                        if (!launchPig) {
                            //Reiniciando las posibilidades del jugador lo cual me permite jugarla en el catapult
                            canPull = false;
                            draggedReady = false;
                            //Verifico cuando toca la posicion del catapult para poder cargarlo
                            if(x > spCatapult.getX() && x <= spCatapult.getX() + spCatapult.getWidth())
                                    {
                                            if(y > spCatapult.getY() && y <= spCatapult.getY() + spCatapult.getHeight())
                                            {
                                                    canPull = true;
                                                    touch_Y = y; //guardo la posicion donde toca la pantalla
                                            }
                                    }
                        }else {//Cuando esta en plena accion de movimiento
                            movePig = false;
                        }//Final de la condicion launchPig

                        //Pausa
                        int posX = getWidth()-iHudPause.getWidth();
                        // The pause icon's box at the top right opens the in-game menu; this is
                        // checked both before and after launch.
                        int posY = 0;
                        if (x>(posX) && x<=(posX+iHudPause.getWidth()) ) {
                            if (y>=(posY) && y<=(posY+iHudPause.getHeight()) ) {
                                setState(STATE_INGAME_MENU);
                            }
                        }
                    }//Final del dizzy
                    else {
                        startAgain();
                    }
                }

                    /**
                     * Hit-tests the stacked buttons using the geometry from the last paint. On a
                     * hit it selects that row and sends KEY_NUM5 through keyPressed, so the
                     * handler for the current state acts as if fire were pressed.
                     */
                    private void touchStateInGameMenu(int x , int y, int nItems)
                    {
                        int diff_Y = ibutton.getHeight() + spaceBetweenButton;
                        
                        for (index = 0; index < nItems; index++)
                        {
                                int posX = centerX_Option, posY = centerY_Option + index*diff_Y;

                                if (x > posX && x < posX+ ibutton.getWidth()) {
                                    if ( y > posY && y< posY+ibutton.getHeight()) {
                                        menuPos = index;
                                        keyPressed(Canvas.KEY_NUM5);
                                    }
                                }
                        }
                    }

                    private void touchStateAbout(int x , int y)
                    {
                        // Boton para Anterior
                        int posX = 0;
                        // The hit box is the bottom-left back button, sized by iButtonOn; a touch
                        // outside it is ignored.
                        int posY = getHeight()-iButtonOn.getHeight();
                        if (x<posX || x>posX+iButtonOn.getWidth()) {
                            return;
                        }
                        if (y<posY || y>posY+iButtonOn.getHeight()) {
                            return;
                        }
                        setState(STATE_MAIN_MENU);
                    }

                    private void touchStateShowRule(int x , int y)
                    {
                        //Verifico el boton START
                        int posX = getWidth()/2 - im_ButtonStartPressed.getWidth()/2;
                        // The start button sits at the bottom of the centred rule panel; a touch
                        // inside it starts play.
                        int posY = getHeight()/2 + im_BackShowRule.getHeight()/2 - im_ButtonStart.getHeight();

                         if (x > posX && x < posX + im_ButtonStartPressed.getWidth() && y > posY && y < posY + im_ButtonStartPressed.getHeight())
                        {
                            setState(STATE_PLAY); 
                        }
                    }

		    //Logicas para la funcionalidad MOUSE
	protected void pointerDragged(int x , int y)
	{
                // After launch, dragging sets the steering target to the pointer x and picks left
                // or right against pigX. Before launch, the first drag below the press point on an
                // armed catapult pulls it one frame through the KEY_NUM8 handler.
                switch (getState())
                {
                    case STATE_PLAY:
                        if(effectId != CRASH) {
                            if(launchPig)
                            {
                                // flagTouched makes updatePigMove stop at touch_X, and movePig
                                // keeps the release from counting as a tap.
                                flagTouched = true;
                                movePig = true;

                                touch_X = x;
                                if (x < pigX)
                                {
                                    dir = pigDefines.LEFT; //movimiento hasta x
                                }else if(x > pigX)
                                {
                                    dir = pigDefines.RIGHT;
                                }

                            }else
                            if(canPull && !draggedReady && y > touch_Y)
                            {
                                draggedReady = true;
                                keyPressed(Canvas.KEY_NUM8);

                            }//Final del canPull
                            }//Final del if dizzy
                            break;
                }

                debugScreenW = x-debugScreenX;
                debugScreenH = y-debugScreenY;
	}

	protected void pointerReleased(int x , int y)
	{
                switch (getState())
                {
                    case STATE_PLAY:
                        if(effectId != CRASH) {
                            if(!launchPig)
                            {
                                // Lifting after an armed catapult press launches the pig through
                                // the same release path as the down key.
                                if(canPull)
                                {
                                    canPull = false;
                                    draggedReady = false;
                                    keyReleased(KEY_NUM8);
                                }
                            }
                            else if(!movePig)
                            {
                                //Efecto al tocar la pantalla del cerdo
                                keyPressed(Canvas.KEY_NUM5);
                            }
                        }//Final del dizzy
                        break;
                }
	}

	private void setState(int state)
	{
		iCurrentState = state;
	}

	private int getState()
	{
		return iCurrentState;
	}
		/////////////////////Manejo del juego//////////////////////

		public synchronized void startAgain()
		{
                    // Synchronized with update so a frame cannot run halfway through the reset. It
                    // clears the run, puts the pig and catapult back at their start positions,
                    // hides the animals, saves a beaten high score and returns to the rule screen.
                    // Images loaded for the earlier run are reused.
                    effectId = NO_ACTION;
                    vel = START_VEL;
                    pigEfx.setVisible(false);
                    spPigs.setFrameSequence(kRollingSequence);
                    launchPig = false;
                    //Eliminando todos los item
                    objVec.removeAllElements();
                    //Volviendo a ubicar el cerdo en el centro
                    touch_X = pigX = getWidth()/2;
                    pigY = getHeight()-im_Pigs.getHeight() - 50;
                    spPigs.setPosition(pigX-spPigs.getWidth()/2, pigY);
                    //ubicacion del objeto
                    catapultX = getWidth()/2 - im_CatBack.getWidth()/2; //Posicion inicial del catapult
                    objVec.addElement(new pigObjects(im_CatBack, getWidth(), getHeight(), catapultX, pigY, CATAPULT));
                    spCatapult.setVisible(true);
                    spCatapult.setPosition(catapultX, pigY);
                    //Actualizando la informacion sobre los animalitos
                    animal.setVisibleSheep(false);
                    animal.setVisibleWolf(false);
                    //Almacenar el punto mas alto
                    if(score > highScore) {
                        highScore = score;
                        //Destruyo el contenedor del record
                        Bd_Games.borrartodo();
                        Bd_Games.base(""+highScore);
                    }


                    //Reinicializar todos los datos requeridos
                    gameDistance = 0;
                    pigDistance = 0;
                    score = 0;
                    road = 0; //Reinicio la ruta para comenzar otra vez desde cero
                    gas = 0;
                    levelUser = 0;
                    extraPoint = 0;
                    // The tutorial restarts from step 0 only if it was not finished; a finished
                    // tutorial stays off.
                    if (tutorialActive) {
                        stepTutorial = 0;
                        contStepTuto = 0;
                    }
                    setState(STATE_SHOW_RULE);
		 }


   		public void start()
   		{
			// Only creates a thread while stopped; run() sets bStop false as soon as it begins.
			if(bStop)
	   		{
	           		thread = new Thread(this);
	           		thread.start();
	  		 }
   		 }

   		public void stop()
   		{
   			if(!bStop)
   				bStop = true;
   		}

		public void resume()
		{
			synchronized(this)
			{
				if(bPause)
					bPause = false;
				// notifyAll wakes the game loop waiting in run(), even if bPause was already
				// false.
				notifyAll();
			}
		}

		//Inicializar los elementos para la clase.
		private void Inicializa_Texto()
    {
        //Variables para los vectores de texto
        texto = new CTextBuffer();

        // Builds a new text buffer from the resource named by Idioma_Text, and sets the four
        // tutorial messages for English, German, French or Russian. A path not in this list keeps
        // the messages from the previous call. An IOException leaves the new buffer as far as it
        // got.
        try
        {
            InputStream is = getClass().getResourceAsStream(Idioma_Text);
            texto.initialize(null, is, 3203, 200);
                //Inicializando por cada caso

                if (Idioma_Text.equals("/unicode_en.txt")) {

                    msgTutorial[0] = "Collect Items!";
                    msgTutorial[1] = "Press fire or 5 to boost your pig!";
                    msgTutorial[2] = "Tap screen to boost your pig!";
                    msgTutorial[3] = "Avoid obstacles! Set new highscores!";

                }else if (Idioma_Text.equals("/unicode_de.txt")) {

                    msgTutorial[0] = "Sammel Gegenstände ein!";
                    msgTutorial[1] = "5 oder Action Button für extra Geschwindigkeit!";
                    msgTutorial[2] = "Bildschirm berühren für extra Geschwindigkeit!";
                    msgTutorial[3] = "Achtung vor Hindernissen! Erreiche neue Highscores!";

                }else if (Idioma_Text.equals("/unicode_fr.txt")) {

                    msgTutorial[0] = "Collectionnez les objets!";
                    msgTutorial[1] = "Appuyez sur feu ou 5 pour améliorer votre cochon";
                    msgTutorial[2] = "Touchez l'écran pour améliorer votre cochon";
                    msgTutorial[3] = "Évitez les obstacles! Battez vos meilleurs scores!";

                }else if (Idioma_Text.equals("/unicode_ru.txt")) {
                    
                    msgTutorial[0] = "Собирай предметы!";
                    msgTutorial[1] = "Нажми пуск или 5 для разгона!";
                    msgTutorial[2] = "Коснись экрана для разгона!!";
                    msgTutorial[3] = "Избегай преград! Ставь новые рекорды!";

                }            
            is.close();
            }
            catch (IOException e)
            {
            }

	}

   	public void pause()
   	{
   		synchronized(this)
   		{
   			// The loop sees the flag at the start of its next frame and waits there until
   			// resume().
   			if(!bPause)
   				bPause = true;
   		}
   	}
} //Final de la clase
