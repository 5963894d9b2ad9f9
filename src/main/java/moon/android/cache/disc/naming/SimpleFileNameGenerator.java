/*
 * Appends .dat to the key unchanged, so key abc becomes abc.dat.
 */
package moon.android.cache.disc.naming;

public class SimpleFileNameGenerator implements FileNameGenerator {

    @Override
    public String generate(String key) {
        return key + ".dat";
    }

}
