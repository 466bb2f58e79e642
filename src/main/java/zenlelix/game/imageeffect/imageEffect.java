package zenlelix.game.imageeffect;

//Efectos de imagen del juego (pigCanvas solo lo crea)
public class imageEffect {
}
