/*
 * Cache key wrapping one non-null object, with equality, hashing and the disk digest all delegated
 * to that object.
 */
package app.cache.key;

import app.cache.CacheKey;
import app.common.Checks;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey {

    public final Object object;

    public ObjectKey(Object object) {
        this.object = Checks.checkNotNull(object);
    }

    // 重写父类equals
    @Override
    public boolean equals(Object o) {
        // Only another ObjectKey can be equal; the bare wrapped object compared directly returns
        // false.
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    // 重写hashCode
    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + object +
                '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest takes the toString() bytes, so unequal objects that print alike share a disk
        // key.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }
}
