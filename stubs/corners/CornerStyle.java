package corners;

/** Stand-in for Material's CornerTreatment (obfuscated name corners.CornerStyle): how a shape's corner is drawn. */
public class CornerStyle {
}
