package consent;

/** Stand-in for the consent SDK's ConsentForm under its readable name (same as M4.j_2). */
public class ConsentForm extends M4.j_2 {
}
