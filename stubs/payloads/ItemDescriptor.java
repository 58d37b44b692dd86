// Stand-in for the Play services identity-credentials CredentialOption (outside code); app.payload.ItemDescriptor is the same class.
package payloads;

/**
 * Unlike the library class, this stub is not Parcelable: CREATOR reads one, but nothing writes it.
 */
public class ItemDescriptor {
    public String a;
    public android.os.Bundle b;
    public android.os.Bundle c;
    public String d;
    public String e;
    public String f;

    public ItemDescriptor(String a, android.os.Bundle b, android.os.Bundle c, String d, String e, String f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public static final android.os.Parcelable.Creator<ItemDescriptor> CREATOR = new android.os.Parcelable.Creator<ItemDescriptor>() {
        @Override
        public ItemDescriptor createFromParcel(android.os.Parcel p) {
            return (ItemDescriptor) new app.parcel.ParcelCreator(9).createFromParcel(p);
        }

        @Override
        public ItemDescriptor[] newArray(int size) {
            return new ItemDescriptor[size];
        }
    };
}
