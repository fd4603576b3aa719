package shape;

/** Stand-in for Material's RoundedCornerTreatment (obfuscated name shape.RoundCornerStyle). */
public class RoundCornerStyle extends corners.CornerStyle {
}
