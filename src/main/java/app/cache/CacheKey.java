/*
 * Cache keys feed their identifying bytes into a MessageDigest and encode any text with the shared
 * UTF-8 CHARSET.
 */
package app.cache;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A key whose bytes feed the disk cache digest.
 */
public interface CacheKey {

    Charset CHARSET = Charset.forName("UTF-8");

    void updateDiskCacheKey(MessageDigest messageDigest);
}
