/*
 * Stand-in for the Places SDK's com.google.android.libraries.places.api.model.Place: the details of
 * one place (only the fields asked for are filled), parcelable so that it travels in an Intent.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Place implements Parcelable {

    /**
     * Only five fields, while the SDK's Place.Field has many more, such as PHONE_NUMBER.
     */
    public enum Field {ID, NAME, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG}

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final AddressComponents addressComponents;

    /**
     * The SDK builds a Place through Place.builder(), and this public constructor has no
     * counterpart there.
     */
    public Place(String id, String name, String address, LatLng latLng, AddressComponents addressComponents) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.addressComponents = addressComponents;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        out.writeString(address);
        out.writeInt(latLng == null ? 0 : 1);
        if (latLng != null) {
            out.writeDouble(latLng.latitude);
            out.writeDouble(latLng.longitude);
        }
        List<AddressComponent> components = addressComponents == null ? null : addressComponents.asList();
        out.writeInt(components == null ? -1 : components.size());
        if (components != null) {
            for (AddressComponent component : components) {
                out.writeString(component.getName());
                out.writeString(component.getShortName());
                out.writeStringList(component.getTypes());
            }
        }
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            String id = in.readString();
            String name = in.readString();
            String address = in.readString();
            LatLng latLng = in.readInt() == 0 ? null : new LatLng(in.readDouble(), in.readDouble());
            int count = in.readInt();
            AddressComponents components = null;
            if (count >= 0) {
                List<AddressComponent> list = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    String componentName = in.readString();
                    String shortName = in.readString();
                    List<String> types = new ArrayList<>();
                    in.readStringList(types);
                    list.add(new AddressComponent(componentName, shortName, types));
                }
                components = new AddressComponents(list);
            }
            return new Place(id, name, address, latLng, components);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
