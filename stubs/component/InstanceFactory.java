package component;

/** Stand-in for Firebase's ComponentFactory (obfuscated name component.InstanceFactory): create(container). */
public interface InstanceFactory {
    Object create(di.ActivityBinding container);
}
