/*
 * Renders text on a MIDP Graphics from bitmap font sheets, where each glyph is a rectangle {source
 * x, source y, width, height} that drawRegion cuts out of a PNG. A character's position in
 * CHAR_SET is its row in CHAR_MODULES (big glyphs) or CHAR_MODULES_SMALL (small glyphs), and a
 * space uses the row just past the end of CHAR_SET. The constructor loads all twelve sheets once.
 * setFont or setFontSmall then points iFont at one sheet, and every drawChar(g, m, x, y) call cuts
 * from that sheet. The drawString methods turn a string into rows, advance x by each glyph's width
 * and raise listed characters by two pixels; the centring variant first sums the widths through
 * getCenterForX.
 */
package zenlelix.game.font;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shared mutable state is iFont: the constructor and the two setters replace it, and both drawChar
 * overloads read it. The glyph row constants named in the two tables come from fontModules.
 */
public class font implements fontModules{

    
    
    /**
     * Resource folders for the big and small sheets; Image.createImage resolves these absolute
     * paths against the application's resources.
     */
    private static final String		FONT_FOLDER = "/fonts/50_big";
    
    private static final String	FONT_FOLDER_SMALL = "/fonts/50_small";
    

    /**
     * Six big sheets, each paired with a FONT_* selector in setFont; all must share the
     * CHAR_MODULES layout, since one row is cut from whichever sheet is current.
     */
    private static final String		fontBigYellow = FONT_FOLDER + "/" + "fonts_big_yellow.png";
    private static final String		fontBigWhite = FONT_FOLDER + "/" + "fonts_big_white.png";
    private static final String		fontBigYellowBrown = FONT_FOLDER + "/" + "fonts_big_yellow_brown.png";
    private static final String		fontBigWhiteGreen = FONT_FOLDER + "/" + "fonts_big_white_green.png";
    private static final String		fontBigWhiteBrown = FONT_FOLDER + "/" + "fonts_big_white_brown.png";
    private static final String		fontBigBlueWhite = FONT_FOLDER + "/" + "fonts_big_blue_white.png";
    
    /**
     * Six small sheets, selected through setFontSmall and laid out to match CHAR_MODULES_SMALL.
     */
    private static final String		fontSmallWhite = FONT_FOLDER_SMALL + "/" + "fonts_small_white.png";
    private static final String		fontSmallYellow = FONT_FOLDER_SMALL + "/" + "fonts_small_yellow.png";
    private static final String		fontSmallGrey = FONT_FOLDER_SMALL + "/" + "fonts_small_grey.png";
    private static final String		fontSmallRedWhite = FONT_FOLDER_SMALL + "/" + "fonts_small_red_white.png";
    private static final String		fontSmallWhiteGreen = FONT_FOLDER_SMALL + "/" + "fonts_small_white_green.png";
    private static final String		fontSmallYellowBrown = FONT_FOLDER_SMALL + "/" + "fonts_small_yellow_brown.png";
    
    /**
     * iFont is not a sheet of its own but an alias to one of the images below; it starts as
     * iFontYellow.
     */
    private Image				
    iFont, 
    iFontYellow, iFontYellowBrown, iFontWhiteGreen, iFontWhiteBrown, iFontBlueWhite, iFontWhite,
    iFontGreySmall, iFontRedWhiteSmall, iFontWhiteGreenSmall, iFontWhiteSmall, iFontYellowBrownSmall, iFontYellowSmall;
    
    /**
     * A character's position in this string is its row number in both module tables, so an
     * insertion here must be mirrored in both tables at the same index. indexOf returns the first
     * match, so a '±' in text always maps to the first of the seventeen '±' rows. A space is not
     * listed: it uses index CHAR_SET.length(), the row after '@'.
     */
    private static final String		CHAR_SET = 
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyzÀÁÂÃÄÅÆÇÈÉÊ©ÌÍÎÏÐÑÒÓÔÕÖÙÚÛÜÝàáâãäåæçèéêëìíîïðñòóôõöùúûüý" +
        "!\"#$%&'()*+,-./0123456789:;<=>?¿¡" +
        "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ" +
        "абвгдеёжзийклмнопрстуфхцчшщъыьэюя" +
        "\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1" +
        "@";
    
    /**
     * Characters drawn two pixels above the given y by both drawString methods; membership is
     * tested with indexOf, so order here does not matter.
     */
    private static final String			CHAR_SET_EXCEPTIONS = 
        "ÀÁÂÃÄÅÆÇÈÉÊÌÍÎÏÑÒÓÔÕÖÙÚÛÜÝ$?¿ДЁЙф";
    
    /**
     * Rows are {source x, source y, width, height} in the big sheets, in CHAR_SET order, with
     * SPACE as one extra final row; order and length must stay in step with CHAR_SET.
     */
    private static int		CHAR_MODULES[][] = 
    /*
     * Big yellow font modules
     * */
    {
        A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z,
        a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z,
        A_GRAVE, A_ACUTE, A_CIRCUMFLEX, A_TILDE, A_DIAERESIS, A_RING, AE, C_CEDILLA, E_GRAVE, E_ACUTE, E_CIRCUMFLEX, COPY_RIGHT, I_GRAVE, I_ACUTE, I_CIRCUMFLEX, I_DIAERESIS, ETH, N_TILDE, O_GRAVE, O_ACUTE, O_CIRCUMFLEX, O_TILDE, O_DIAERESIS, U_GRAVE, U_ACUTE, U_CIRCUMFLEX, U_DIAERESIS, Y_ACUTE,
        A_GRAVE_MIN, A_ACUTE_MIN, A_CIRCUMFLEX_MIN, A_TILDE_MIN, A_DIAERESIS_MIN, A_RING_MIN, AE_MIN, C_CEDILLA_MIN, E_GRAVE_MIN, E_ACUTE_MIN, E_CIRCUMFLEX_MIN, E_DIAERESIS_MIN, I_GRAVE_MIN, I_ACUTE_MIN, I_CIRCUMFLEX_MIN, I_DIAERESIS_MIN, ETH_MIN, N_TILDE_MIN, O_GRAVE_MIN, O_ACUTE_MIN, O_CIRCUMFLEX_MIN, O_TILDE_MIN, O_DIAERESIS_MIN, U_GRAVE_MIN, U_ACUTE_MIN, U_CIRCUMFLEX_MIN, U_DIAERESIS_MIN, Y_ACUTE_MIN,
        EXCLAMATION, QUOTATION, NUMBER_SIGN, DOLLAR_SIGN, PERCENT, AMPERSAND, APOSTROPHE, L_PARETHESIS, R_PARENTHESIS, ASTERISK, PLUS, COMMA, MINUS, DOT, SLASH,
        ZERO, ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, COLON, SEMICOLON, LESS_THEN, EQUAL, GREATER_THAN, QUESTION, QUESTION_INVERTED, EXCLAMATION_INVERTED,
        A_CYRILLIC, BE_CYRILLIC, VE_CYRILLIC, GHE_CYRILLIC, DE_CYRILLIC, IE_CYRILLIC, IO_CYRILLIC, ZHE_CYRILLIC, ZE_CYRILLIC, I_CYRILLIC, I_SHORT_CYRILLIC, KA_CYRILLIC, EL_CYRILLIC, EM_CYRILLIC, EN_CYRILLIC, O_CYRILLIC, PE_CYRILLIC, ER_CYRILLIC, ES_CYRILLIC, TE_CYRILLIC, U_CYRILLIC, EF_CYRILLIC, XA_CYRILLIC, TSE_CYRILLIC, CHE_CYRILLIC, SHA_CYRILLIC, SHCHA_CYRILLIC, HARD_SIGN_CYRILLIC, YERU_CYRILLIC, SOFT_SIGN_CYRILLIC, E_CYRILLIC, YU_CYRILLIC, YA_CYRILLIC,
        A_CYRILLIC_MIN, BE_CYRILLIC_MIN, VE_CYRILLIC_MIN, GHE_CYRILLIC_MIN, DE_CYRILLIC_MIN, IE_CYRILLIC_MIN, IO_CYRILLIC_MIN, ZHE_CYRILLIC_MIN, ZE_CYRILLIC_MIN, I_CYRILLIC_MIN, I_SHORT_CYRILLIC_MIN, KA_CYRILLIC_MIN, EL_CYRILLIC_MIN, EM_CYRILLIC_MIN, EN_CYRILLIC_MIN, O_CYRILLIC_MIN, PE_CYRILLIC_MIN, ER_CYRILLLIC_MIN, ES_CYRILLLIC_MIN, TE_CYRILLIC_MIN, U_CYRILLIC_MIN, EF_CYRILLIC_MIN, HA_CYRILLIC_MIN, TSE_CYRILLIC_MIN, CHE_CYRILLIC_MIN, SHA_CYRILLIC_MIN, SHCHA_CYRILLIC_MIN, HARD_SIGN_CYRILLIC_MIN, YERU_CYRILLIC_MIN, SOFT_SIGN_CYRILLIC_MIN, E_CYRILLIC_MIN, YU_CYRILLIC_MIN, YA_CYRILLIC_MIN,        
        UNKNOWN_1, UNKNOWN_2, UNKNOWN_3, UNKNOWN_4, UNKNOWN_5, UNKNOWN_6, UNKNOWN_7, UNKNOWN_8, UNKNOWN_9, UNKNOWN_10, UNKNOWN_11, UNKNOWN_12, UNKNOWN_13, UNKNOWN_14, UNKNOWN_15, UNKNOWN_16, UNKNOWN_17,
        A_AT, SPACE

    };
    
    /**
     * Same order as CHAR_MODULES but with coordinates into the small sheets; drawString reads it
     * when fontSize is false.
     */
    private static final int		CHAR_MODULES_SMALL[][] = 
    /*
     * Small font modules
     * */
    {
        A_SMALL, B_SMALL, C_SMALL, D_SMALL, E_SMALL, F_SMALL, G_SMALL, H_SMALL, I_SMALL, J_SMALL, K_SMALL, L_SMALL, M_SMALL, N_SMALL, O_SMALL, P_SMALL, Q_SMALL, R_SMALL, S_SMALL, T_SMALL, U_SMALL, V_SMALL, W_SMALL, X_SMALL, Y_SMALL, Z_SMALL,
        a_SMALL, b_SMALL, c_SMALL, d_SMALL, e_SMALL, f_SMALL, g_SMALL, h_SMALL, i_SMALL, j_SMALL, k_SMALL, l_SMALL, m_SMALL, n_SMALL, o_SMALL, p_SMALL, q_SMALL, r_SMALL, s_SMALL, t_SMALL, u_SMALL, v_SMALL, w_SMALL, x_SMALL, y_SMALL, z_SMALL,
        A_GRAVE_SMALL, A_ACUTE_SMALL, A_CIRCUMFLEX_SMALL, A_TILDE_SMALL, A_DIAERESIS_SMALL, A_RING_SMALL, AE_SMALL, C_CEDILLA_SMALL, E_GRAVE_SMALL, E_ACUTE_SMALL, E_CIRCUMFLEX_SMALL, COPY_RIGHT_SMALL, I_GRAVE_SMALL, I_ACUTE_SMALL, I_CIRCUMFLEX_SMALL, I_DIAERESIS_SMALL, ETH_SMALL, N_TILDE_SMALL, O_GRAVE_SMALL, O_ACUTE_SMALL, O_CIRCUMFLEX_SMALL, O_TILDE_SMALL, O_DIAERESIS_SMALL, U_GRAVE_SMALL, U_ACUTE_SMALL, U_CIRCUMFLEX_SMALL, U_DIAERESIS_SMALL, Y_ACUTE_SMALL,
        A_GRAVE_MIN_SMALL, A_ACUTE_MIN_SMALL, A_CIRCUMFLEX_MIN_SMALL, A_TILDE_MIN_SMALL, A_DIAERESIS_MIN_SMALL, A_RING_MIN_SMALL, AE_MIN_SMALL, C_CEDILLA_MIN_SMALL, E_GRAVE_MIN_SMALL, E_ACUTE_MIN_SMALL, E_CIRCUMFLEX_MIN_SMALL, E_DIAERESIS_MIN_SMALL, I_GRAVE_MIN_SMALL, I_ACUTE_MIN_SMALL, I_CIRCUMFLEX_MIN_SMALL, I_DIAERESIS_MIN_SMALL, ETH_MIN_SMALL, N_TILDE_MIN_SMALL, O_GRAVE_MIN_SMALL, O_ACUTE_MIN_SMALL, O_CIRCUMFLEX_MIN_SMALL, O_TILDE_MIN_SMALL, O_DIAERESIS_MIN_SMALL, U_GRAVE_MIN_SMALL, U_ACUTE_MIN_SMALL, U_CIRCUMFLEX_MIN_SMALL, U_DIAERESIS_MIN_SMALL, Y_ACUTE_MIN_SMALL,
        EXCLAMATION_SMALL, QUOTATION_SMALL, NUMBER_SIGN_SMALL, DOLLAR_SIGN_SMALL, PERCENT_SMALL, AMPERSAND_SMALL, APOSTROPHE_SMALL, L_PARETHESIS_SMALL, R_PARENTHESIS_SMALL, ASTERISK_SMALL, PLUS_SMALL, COMMA_SMALL, MINUS_SMALL, DOT_SMALL, SLASH_SMALL,
        ZERO_SMALL, ONE_SMALL, TWO_SMALL, THREE_SMALL, FOUR_SMALL, FIVE_SMALL, SIX_SMALL, SEVEN_SMALL, EIGHT_SMALL, NINE_SMALL, COLON_SMALL, SEMICOLON_SMALL, LESS_THEN_SMALL, EQUAL_SMALL, GREATER_THAN_SMALL, QUESTION_SMALL, QUESTION_INVERTED_SMALL, EXCLAMATION_INVERTED_SMALL,
        A_CYRILLIC_SMALL, BE_CYRILLIC_SMALL, VE_CYRILLIC_SMALL, GHE_CYRILLIC_SMALL, DE_CYRILLIC_SMALL, IE_CYRILLIC_SMALL, IO_CYRILLIC_SMALL, ZHE_CYRILLIC_SMALL, ZE_CYRILLIC_SMALL, I_CYRILLIC_SMALL, I_SHORT_CYRILLIC_SMALL, KA_CYRILLIC_SMALL, EL_CYRILLIC_SMALL, EM_CYRILLIC_SMALL, EN_CYRILLIC_SMALL, O_CYRILLIC_SMALL, PE_CYRILLIC_SMALL, ER_CYRILLIC_SMALL, ES_CYRILLIC_SMALL, TE_CYRILLIC_SMALL, U_CYRILLIC_SMALL, EF_CYRILLIC_SMALL, XA_CYRILLIC_SMALL, TSE_CYRILLIC_SMALL, CHE_CYRILLIC_SMALL, SHA_CYRILLIC_SMALL, SHCHA_CYRILLIC_SMALL, HARD_SIGN_CYRILLIC_SMALL, YERU_CYRILLIC_SMALL, SOFT_SIGN_CYRILLIC_SMALL, E_CYRILLIC_SMALL, YU_CYRILLIC_SMALL, YA_CYRILLIC_SMALL,
        A_CYRILLIC_MIN_SMALL, BE_CYRILLIC_MIN_SMALL, VE_CYRILLIC_MIN_SMALL, GHE_CYRILLIC_MIN_SMALL, DE_CYRILLIC_MIN_SMALL, IE_CYRILLIC_MIN_SMALL, IO_CYRILLIC_MIN_SMALL, ZHE_CYRILLIC_MIN_SMALL, ZE_CYRILLIC_MIN_SMALL, I_CYRILLIC_MIN_SMALL, I_SHORT_CYRILLIC_MIN_SMALL, KA_CYRILLIC_MIN_SMALL, EL_CYRILLIC_MIN_SMALL, EM_CYRILLIC_MIN_SMALL, EN_CYRILLIC_MIN_SMALL, O_CYRILLIC_MIN_SMALL, PE_CYRILLIC_MIN_SMALL, ER_CYRILLLIC_MIN_SMALL, ES_CYRILLLIC_MIN_SMALL, TE_CYRILLIC_MIN_SMALL, U_CYRILLIC_MIN_SMALL, EF_CYRILLIC_MIN_SMALL, HA_CYRILLIC_MIN_SMALL, TSE_CYRILLIC_MIN_SMALL, CHE_CYRILLIC_MIN_SMALL, SHA_CYRILLIC_MIN_SMALL, SHCHA_CYRILLIC_MIN_SMALL, HARD_SIGN_CYRILLIC_MIN_SMALL, YERU_CYRILLIC_MIN_SMALL, SOFT_SIGN_CYRILLIC_MIN_SMALL, E_CYRILLIC_MIN_SMALL, YU_CYRILLIC_MIN_SMALL, YA_CYRILLIC_MIN_SMALL,        
        _SMALL_1, _SMALL_2, _SMALL_3, _SMALL_4, _SMALL_5, _SMALL_6, _SMALL_7, _SMALL_8, _SMALL_9, _SMALL_10, _SMALL_11, _SMALL_12, _SMALL_13, _SMALL_14, _SMALL_15, _SMALL_16, _SMALL_17,
        A_AT_SMALL, space_SMALL
    };
    

    /**
     * Screen width that getCenterForX uses to place centred text.
     */
    private int screenW;
    
    private int screenH;
    
    
    
    
    /**
     * Loads every sheet eagerly, so later drawing does no resource loading.
     */
    public font(int screenW, int screenH){
        
        /*
         * Store screen resolution
         * */
        
        this.screenW = screenW;
        this.screenH = screenH;
            
            // All loads share one try: if one throws IOException, its trace is printed, that image
            // and each later one in this list stay null, and construction still completes.
            try {
                iFontYellow = Image.createImage(fontBigYellow);
                iFontWhite = Image.createImage(fontBigWhite);	
                iFontYellowBrown = Image.createImage(fontBigYellowBrown);
                iFontWhiteGreen = Image.createImage(fontBigWhiteGreen);
                iFontWhiteBrown = Image.createImage(fontBigWhiteBrown);
                iFontBlueWhite = Image.createImage(fontBigBlueWhite);
                iFontGreySmall = Image.createImage(fontSmallGrey);
                iFontRedWhiteSmall = Image.createImage(fontSmallRedWhite);
                iFontWhiteGreenSmall = Image.createImage(fontSmallWhiteGreen);
                iFontWhiteSmall = Image.createImage(fontSmallWhite);
                iFontYellowBrownSmall = Image.createImage(fontSmallYellowBrown);
                iFontYellowSmall = Image.createImage(fontSmallYellow);
                
            } catch (IOException e) {
                e.printStackTrace();
            }
            
            // Default selection is the big yellow sheet. It is null if that first load failed, and
            // drawRegion then throws NullPointerException.
            iFont = iFontYellow;
        
    }	
    
    
    
    
    /*
     * Draws the first big char module at a fixed position
     * */		
    public void drawChar(Graphics g){
        
        // Cuts row 0 (the glyph for 'A') from the current sheet and puts its top-left corner at
        // (100, 100); transform 0 is TRANS_NONE and anchor 0 is treated as TOP|LEFT.
        g.drawRegion(iFont, CHAR_MODULES[0][0], CHAR_MODULES[0][1], CHAR_MODULES[0][2], CHAR_MODULES[0][3], 0, 100, 100, 0);
        
    }		
    
    /**
     * Draws the small 'A' from each of the six small sheets in a column at x 100, y 150 to 200 in
     * 10-pixel steps; it reads the sheet fields directly, so iFont is left unchanged.
     */
    public void drawCharSmall(Graphics g){
        
        g.drawRegion(iFontGreySmall, CHAR_MODULES_SMALL[0][0], CHAR_MODULES_SMALL[0][1], CHAR_MODULES_SMALL[0][2], CHAR_MODULES_SMALL[0][3], 0, 100, 150, 0);
        g.drawRegion(iFontRedWhiteSmall, CHAR_MODULES_SMALL[0][0], CHAR_MODULES_SMALL[0][1], CHAR_MODULES_SMALL[0][2], CHAR_MODULES_SMALL[0][3], 0, 100, 160, 0);
        g.drawRegion(iFontWhiteGreenSmall, CHAR_MODULES_SMALL[0][0], CHAR_MODULES_SMALL[0][1], CHAR_MODULES_SMALL[0][2], CHAR_MODULES_SMALL[0][3], 0, 100, 170, 0);
        g.drawRegion(iFontWhiteSmall, CHAR_MODULES_SMALL[0][0], CHAR_MODULES_SMALL[0][1], CHAR_MODULES_SMALL[0][2], CHAR_MODULES_SMALL[0][3], 0, 100, 180, 0);
        g.drawRegion(iFontYellowBrownSmall, CHAR_MODULES_SMALL[0][0], CHAR_MODULES_SMALL[0][1], CHAR_MODULES_SMALL[0][2], CHAR_MODULES_SMALL[0][3], 0, 100, 190, 0);
        g.drawRegion(iFontYellowSmall, CHAR_MODULES_SMALL[0][0], CHAR_MODULES_SMALL[0][1], CHAR_MODULES_SMALL[0][2], CHAR_MODULES_SMALL[0][3], 0, 100, 200, 0);
        
        
    }		
    
    
    
    /*
     * Draws anykind of single char depending on passed char modules in screen coordinates		
     * */		
    public void drawChar(Graphics g, int m[], int x, int y){
        
        // m must hold at least source x, source y, width and height within the current iFont
        // sheet. drawRegion throws IllegalArgumentException if that rectangle runs outside the
        // sheet, so rows from one table belong with sheets of the matching size.
        g.drawRegion(iFont, m[0], m[1], m[2], m[3], 0, x, y, 0);
        
    }
    
    
    /*
     * Draws String		
     * */		
    public void drawString(Graphics g, String s, int x, int y, boolean fontSize){
        
        // Lays glyphs out left to right with no extra spacing. fontSize chooses the big or small
        // table, but the sheet comes from iFont, so setFont or setFontSmall must already have
        // picked a sheet of the matching size.
        char[] chr = s.toCharArray();
        int len = chr.length;
        int c = 0;
        int y_temp;
        
        for (int i = 0; i < len; i++){
            
            // Reset on every pass so the two-pixel raise applies only to the current character.
            y_temp = y;
            
            if(chr[i] != ' '){
                
                {
                    // Every non-space character must be in CHAR_SET; otherwise indexOf returns -1
                    // and the table lookup below throws ArrayIndexOutOfBoundsException.
                    c = CHAR_SET.indexOf("" + chr[i]);
                    
                    
                    // Example: 'É' is in the exception list, so with y = 50 it is drawn at 48, and
                    // the next letter goes back to 50.
                    if (CHAR_SET_EXCEPTIONS.indexOf("" + chr[i]) != -1)
                        y_temp -= 2;
                    
                }
                
                drawChar(g, fontSize ? CHAR_MODULES[c] : CHAR_MODULES_SMALL[c], x, y_temp);         
                
            } else{
                // A space maps to the row after the last CHAR_SET character, so it is drawn like
                // any glyph and advances x by that row's width.
                c = CHAR_SET.length();
                
                drawChar(g, fontSize ? CHAR_MODULES[c] : CHAR_MODULES_SMALL[c], x, y_temp);          
            }
            
            
            // Advance by the width entry of the row just used: for "AB" starting at x = 10, 'B'
            // starts at 10 plus the width of the 'A' row.
            x += (fontSize ? CHAR_MODULES[c] : CHAR_MODULES_SMALL[c])[2];
        }
        
    }
    
    
    /*
     * Draws String on the center		
     * */
    public void drawString(Graphics g, String s, int x, int y, int space, boolean center, boolean fontSize){
        
        // Works in two passes: the first stores a row for each character so the total width is
        // known before drawing, and the second draws the rows. space matters only when center is
        // true.
        char[] chr = s.toCharArray();
        int len = chr.length;
        
        // Fixed buffer of 256 rows of four zeros, in which the first len entries are replaced by
        // references to table rows. The zero-width rest adds nothing when getCenterForX sums all
        // 256 widths, and a string longer than 256 characters throws
        // ArrayIndexOutOfBoundsException.
        int[][] module = new int[256][4];
        
        int c = 0;
        
        
        for (int i = 0; i < len; i++){
            
            if(chr[i] != ' '){                // if not bespace
                
                
                // Same lookup and same rule for characters missing from CHAR_SET as in the other
                // drawString.
                c = CHAR_SET.indexOf("" + chr[i]);
                
                
                module[i] = fontSize ? CHAR_MODULES[c] : CHAR_MODULES_SMALL[c];
                
            } else{
                c = CHAR_SET.length();
                module[i] = fontSize ? CHAR_MODULES[c] : CHAR_MODULES_SMALL[c];
                
            }
            
        }
        
        
        // When centring, the passed x is kept only as the fallback that is returned for text that
        // does not fit in space.
        if(center)
            x = getCenterForX(x, space, module);
        
        
        
        int y_temp;	
        
        for (int i = 0; i < len; i++){
            
            
            y_temp = y;
            
            // The raise is decided in this second pass from the original character; a space is not
            // in the list, so it stays at y.
            if (CHAR_SET_EXCEPTIONS.indexOf("" + chr[i]) != -1)
                y_temp -= 2;
            
            drawChar(g, module[i], x, y_temp);

           
            
            // The advance uses the same stored widths that were summed for centring, so the drawn
            // text spans exactly the measured length.
            x += module[i][2];
        }
        
    }			   
    
    
    
    
    /*
     * Gets center for passed String in screen coordinates by passed X.
     * X - start ppint where you want to center your string.     
     * */		
    public int getCenterForX(int xStart, int spaceLength, int m[][]){

     // The result works out to about (screenW - stringLength) / 2, centred on the whole screen
     // whatever spaceLength is; spaceLength only decides whether the text fits. Example: screenW
     // 240, spaceLength 200, widths summing to 120 give center = 20 and a return of 20 + 40 = 60,
     // so the text spans 60 to 180 around the screen middle 120.
     int center = (screenW - spaceLength) >> 1;
     
     int stringLength = 0;
     
     // Sums the width entry of every row in m, so each row needs at least three entries and
     // padding rows must have zero width.
     for (int i = 0; i < m.length; i++)
        stringLength += m[i][2];            // get the total length       
     
     // Equal lengths count as not fitting: with spaceLength 120 and stringLength 120, xStart is
     // returned unchanged.
     if(spaceLength > stringLength)             // if space length is > that string a length then
        return center + ((spaceLength - stringLength) >> 1);               // return an X for the center
     else
        return xStart;               // string doesn't fit in our space, keep the start X
     
    }
    
    
 
    
    /**
     * Points iFont at one big sheet; values outside 0 to 5 leave the current sheet in place. The
     * big and small selectors share the values 0 to 5, so passing FONT_GREY_SMALL here selects big
     * yellow, not grey.
     */
    public void setFont(int f){
            switch(f){
            case FONT_YELLOW: iFont = iFontYellow; break;
            case FONT_YELLOW_BROWN: iFont = iFontYellowBrown; break;
            case FONT_WHITE_GREEN: iFont = iFontWhiteGreen; break;
            case FONT_WHITE_BROWN: iFont = iFontWhiteBrown; break;
            case FONT_BLUE_WHITE: iFont = iFontBlueWhite; break;
            case FONT_WHITE: iFont = iFontWhite; break;
        }
    }
	
    /**
     * Final instance fields set from constant expressions, which is what lets them serve as case
     * labels in setFont.
     */
    public final int 
            FONT_YELLOW = 0, FONT_YELLOW_BROWN = 1, FONT_WHITE_GREEN = 2, FONT_WHITE_BROWN = 3,
            FONT_BLUE_WHITE = 4, FONT_WHITE = 5;
    
    /**
     * Small-sheet counterpart of setFont; after it, drawString must get fontSize false so that
     * small-table rows are cut from this sheet.
     */
    public void setFontSmall(int f){
        switch(f){
        case FONT_GREY_SMALL: iFont = iFontGreySmall; break;
        case FONT_RED_WHITE_SMALL: iFont = iFontRedWhiteSmall; break;
        case FONT_WHITE_GREEN_SMALL: iFont = iFontWhiteGreenSmall; break;
        case FONT_WHITE_SMALL: iFont = iFontWhiteSmall; break;
        case FONT_YELLOW_BROWN_SMALL: iFont = iFontYellowBrownSmall; break;
        case FONT_YELLOW_SMALL: iFont = iFontYellowSmall; break;
    }
    }
    
    /**
     * Selectors for setFontSmall; they reuse 0 to 5 rather than following on from the big ones.
     */
    public final int 
            FONT_GREY_SMALL = 0, FONT_RED_WHITE_SMALL = 1, FONT_WHITE_GREEN_SMALL = 2, FONT_WHITE_SMALL = 3,
        FONT_YELLOW_BROWN_SMALL = 4, FONT_YELLOW_SMALL = 5;
    
    
}
