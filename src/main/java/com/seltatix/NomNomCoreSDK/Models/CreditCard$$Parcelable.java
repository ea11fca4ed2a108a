/*
 * Turns a CreditCard into an Android Parcel and back, covering all twenty-two instance fields:
 * fourteen strings, two doubles, two ints, two longs and two booleans. write emits an identity key
 * and then the fields in a fixed order that follows neither alphabet nor declaration. read must
 * take the same fields in that exact order with matching types. The IdentityCollection threaded
 * through both methods lets a card met twice in one parcel be stored once. Static members, the
 * card patterns and the no-account marker, are not part of the parcel.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for CreditCard. Its fields are private, so they are reached by name through
 * InjectionUtil. Renaming a CreditCard field breaks this class only at runtime, not at compile
 * time.
 */
public class CreditCard$$Parcelable implements Parcelable, ParcelWrapper<CreditCard>
{

    /**
     * Card wrapped for writeToParcel and handed back by getParcel.
     */
    private CreditCard creditCard$$0;

    public static final Parcelable.Creator<CreditCard$$Parcelable> CREATOR = new Parcelable.Creator<CreditCard$$Parcelable>()
    {
        @Override
        public CreditCard$$Parcelable createFromParcel(Parcel parcel$$0)
        {
            // A fresh IdentityCollection per rebuild means keys in one parcel never refer to
            // objects from another.
            return new CreditCard$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public CreditCard$$Parcelable[] newArray(int size)
        {
            return new CreditCard$$Parcelable[size];
        }

    };

    public CreditCard$$Parcelable(CreditCard creditCard$$2)
    {
        creditCard$$0 = creditCard$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags)
    {
        write(creditCard$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(CreditCard creditCard$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0)
    {
        // -1 means the card is new to this pass; otherwise only the earlier key is written and the
        // whole field block is skipped.
        int identity$$0 = identityMap$$0.getKey(creditCard$$1);
        if (identity$$0 != -1)
        {
             parcel$$2.writeInt(identity$$0);
        }
        else
        {
            parcel$$2.writeInt(identityMap$$0.put(creditCard$$1));
            // Field order from here on is the wire format, zip first and cardNumber last. Moving
            // any line here without the same change in read shifts every later value into the
            // wrong field.
            parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, CreditCard.class, creditCard$$1, "zip"));
            parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, CreditCard.class, creditCard$$1, "lastName"));
            parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, CreditCard.class, creditCard$$1, "country"));
            parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, CreditCard.class, creditCard$$1, "cvv"));
            // Each primitive is fetched with its matching primitive class and written with the
            // matching Parcel method, so amount and tip go out as doubles, month and year as ints,
            // and the two ids as longs.
            parcel$$2.writeDouble(InjectionUtil.getField(double.class, CreditCard.class, creditCard$$1, "amount"));
            parcel$$2.writeInt(InjectionUtil.getField(int.class, CreditCard.class, creditCard$$1, "expirymonth"));
            parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, CreditCard.class, creditCard$$1, "address2"));
            parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, CreditCard.class, creditCard$$1, "city"));
            parcel$$2.writeLong(InjectionUtil.getField(long.class, CreditCard.class, creditCard$$1, "billingschemeid"));
            parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, CreditCard.class, creditCard$$1, "address1"));
            parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, CreditCard.class, creditCard$$1, "cardType"));
            parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, CreditCard.class, creditCard$$1, "description"));
            parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, CreditCard.class, creditCard$$1, "cardSuffix"));
            parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, CreditCard.class, creditCard$$1, "token"));
            parcel$$2.writeLong(InjectionUtil.getField(long.class, CreditCard.class, creditCard$$1, "accountId"));
            parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, CreditCard.class, creditCard$$1, "firstName"));
            // Booleans are stored as ints, true as 1 and false as 0; read restores true only for
            // 1.
            parcel$$2.writeInt(!InjectionUtil.getField(boolean.class, CreditCard.class, creditCard$$1, "saveOnFile")?0:1);
            parcel$$2.writeInt(!InjectionUtil.getField(boolean.class, CreditCard.class, creditCard$$1, "isSelected")?0:1);
            parcel$$2.writeInt(InjectionUtil.getField(int.class, CreditCard.class, creditCard$$1, "expiryyear"));
            parcel$$2.writeDouble(InjectionUtil.getField(double.class, CreditCard.class, creditCard$$1, "tip"));
            parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, CreditCard.class, creditCard$$1, "state"));
            parcel$$2.writeString(InjectionUtil.getField(java.lang.String.class, CreditCard.class, creditCard$$1, "cardNumber"));
        }
    }

    public static CreditCard read(Parcel parcel$$3, IdentityCollection identityMap$$1)
    {
        // The first int is the identity key that write emitted; a key already in the map returns
        // the instance built earlier instead of reading a new field block.
        int id$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(id$$1))
        {
            if (identityMap$$1.isReserved(id$$1))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((CreditCard) identityMap$$1.get(id$$1));
        }
        else
        {
            int reservation$$0 = identityMap$$1.reserve();
            // The no-argument constructor applies the defaults from the field initializers, and
            // every one of them is then overwritten from the parcel.
            CreditCard creditCard$$3 = new CreditCard();
            identityMap$$1.put(reservation$$0, creditCard$$3);
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "zip", parcel$$3.readString());
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "lastName", parcel$$3.readString());
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "country", parcel$$3.readString());
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "cvv", parcel$$3.readString());
            // Each read must use the same primitive width as the write, a double here; reading an
            // int in its place would misalign all later fields.
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "amount", parcel$$3.readDouble());
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "expirymonth", parcel$$3.readInt());
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "address2", parcel$$3.readString());
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "city", parcel$$3.readString());
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "billingschemeid", parcel$$3.readLong());
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "address1", parcel$$3.readString());
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "cardType", parcel$$3.readString());
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "description", parcel$$3.readString());
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "cardSuffix", parcel$$3.readString());
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "token", parcel$$3.readString());
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "accountId", parcel$$3.readLong());
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "firstName", parcel$$3.readString());
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "saveOnFile", parcel$$3.readInt() == 1);
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "isSelected", parcel$$3.readInt() == 1);
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "expiryyear", parcel$$3.readInt());
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "tip", parcel$$3.readDouble());
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "state", parcel$$3.readString());
            InjectionUtil.setField(CreditCard.class, creditCard$$3, "cardNumber", parcel$$3.readString());
            // Recording the card under its parcel key lets later references with the same key
            // resolve to this instance.
            identityMap$$1.put(id$$1, creditCard$$3);
            return creditCard$$3;
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public CreditCard getParcel()
    {
        return creditCard$$0;
    }

}
