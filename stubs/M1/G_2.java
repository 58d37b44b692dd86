// Stand-in for AndroidX MutableLiveData, obfuscated name (outside code).
package M1;

public class G_2 extends E_2 {
}
