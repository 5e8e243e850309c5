package r3;

/**
 * The gson copy's constructor factory (obfuscated name). app.media.metadata.MultiRoleHolder plays
 * this role: its createTypeAdapter falls back to new AdBridge(this, rawType, type).
 */
public interface f_2 {
}
