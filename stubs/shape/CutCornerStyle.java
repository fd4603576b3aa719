package shape;

/** Stand-in for Material's CutCornerTreatment (obfuscated name shape.CutCornerStyle). */
public class CutCornerStyle extends corners.CornerStyle {
}
