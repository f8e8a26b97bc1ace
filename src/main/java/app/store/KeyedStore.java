/*
 * String-keyed container of Storable values tagged with an owner id. Entries live in an androidx
 * ArrayMap unless a map is passed in. Any passed map is kept and used directly, and getEntries
 * returns that same map.
 */
package app.store;

import androidx.collection.ArrayMap;

import java.util.Map;

public class KeyedStore {

  public interface Storable {}

  private final Map<String, Storable> entries;
  private final long ownerId;


  KeyedStore(long ownerId) {
    this(ownerId, new ArrayMap<>());
  }


  KeyedStore(long ownerId, Map<String, Storable> entries) {
    this.ownerId = ownerId;
    this.entries = entries;
  }


  public <T extends Storable> T get(String key) {
    // Unchecked cast, so a wrong T fails with ClassCastException only where the result is used. A
    // missing key returns null.
    return (T) entries.get(key);
  }


  Map<String, Storable> getEntries() {
    return entries;
  }


  public long getOwnerId() {
    return ownerId;
  }


  public <T extends Storable> void put(String key, T storable) {
    entries.put(key, storable);
  }


  public void clear() {
    entries.clear();
  }


}
