/*
 * Resolves R's nested class named by the first argument reflectively and prints each later
 * argument's static int field in hex.
 */
import com.pelmefen.manba.tyy.R;

/** Prints the id of each NAME in R's nested class TYPE: java -cp target/classes examples/Lookup.java TYPE NAME... */
public class Lookup {
    public static void main(String[] args) throws Exception {
        String type = args[0];
        Class<?> ids = Class.forName(R.class.getName() + "$" + type);
        for (int i = 1; i < args.length; i++) {
            String name = args[i];
            try {
                // getInt(null) reads a static field; %08x zero-pads, so 1 prints as 0x00000001.
                System.out.printf("%s/%s=0x%08x%n", type, name, ids.getField(name).getInt(null));
            } catch (NoSuchFieldException e) {
                // A missing name is reported and the loop goes on.
                System.out.printf("%s/%s: R has no %s named %s%n", type, name, type, name);
            }
        }
    }
}
