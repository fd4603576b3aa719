package di;

/** Stand-in for Firebase's ComponentContainer (obfuscated name di.ActivityBinding), handed to component factories. */
public interface ActivityBinding {
}
