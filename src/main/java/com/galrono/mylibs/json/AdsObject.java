/*
 * Holds one ad entry (id, name, package name, image URL, icon and an app flag) and lets it travel
 * between Android components as a Parcelable. Fields are filled either through the setters, which
 * return this so calls can be chained, or from a Parcel by the protected constructor. The
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR routes
 * parcels to it. Equality and hashing look at id alone.
 */
package com.galrono.mylibs.json;

import android.os.Parcel;
import android.os.Parcelable;

public class AdsObject implements Parcelable{


	private int id;
	
	private String name;
	
	private String packagename;

	private String urlimage;

	private String icon;
	
	private boolean isapp;

	public AdsObject(){
		
	}
	/**
	 * Reads fields in the same order writeToParcel writes them, so changing one side without the
	 * other shifts every later field. The flag comes back as an int, where any nonzero value means
	 * true.
	 */
	protected AdsObject(Parcel in) {
		
		id = in.readInt();
		name = in.readString();
		packagename = in.readString();
		urlimage = in.readString();
		icon = in.readString();
		isapp =in.readInt()!=0;
	}
	/**
	 * Leaves id at 0 and name and icon null until the setters are called.
	 */
	public AdsObject(String packagename, String urlimage, boolean isApp) {
		super();
		this.packagename = packagename;
		this.urlimage = urlimage;
		this.isapp = isApp;
	}
	/**
	 * Writes the data from this {@code AdsObject} to a parcel.
	 *
	 * @param out The parcel to write the data to.
	 * @param flags Additional flags for writing.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeInt(getId());
		out.writeString(getName());
		out.writeString(getPackagename());
		out.writeString(getUrlImage());
		out.writeString(getIcon());
		// Parcel has no plain boolean writer here, so the flag is sent as 1 or 0 and decoded by
		// the parcel constructor.
		out.writeInt(isapp()?1:0);
	}
	/**
	 * Describes the various categories of a {@code AdsObject}'s contents.
	 *
	 * @return An integer describing the type of a {@code AdsObject}'s contents.
	 */
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	public int getId() {
		return id;
	}
	public AdsObject setId(int id) {
		this.id = id;
		return this;
	}
	public String getName() {
		return name;
	}
	public AdsObject setName(String name) {
		this.name = name;
		return this;
	}
	public String getPackagename() {
		return packagename;
	}
	public AdsObject setPackagename(String packagename) {
		this.packagename = packagename;
		return this;
	}
	public String getUrlImage() {
		return urlimage;
	}
	public AdsObject setUrlImage(String urlimage) {
		this.urlimage = urlimage;
		return this;
	}
	public String getIcon() {
		
		return icon;
	}
	public AdsObject setIcon(String icon) {
		this.icon=icon;
		return this;
	}
	public  boolean isapp() {
		return isapp;
	}
	public AdsObject setIsapp(boolean isapp) {
		this.isapp = isapp;
		return this;
	}


	public static Creator<AdsObject> getCreator() {
		return CREATOR;
	}

	

	/**
	 * Uses id only, matching equals, so two ads with id 5 but different names hash alike: 31*1+5 =
	 * 36.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + id;
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AdsObject other = (AdsObject) obj;
		// Objects with equal ids are equal even when their names or URLs differ.
		if (id != other.id)
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "AdsObject [id=" + id + ", name=" + name + ", url_image="
				+ urlimage + ", packagename= "
				+ packagename + ", icon= "
				+ icon + "]";
	}



	/**
	 * Android uses this to rebuild objects from a parcel; newArray returns an array of the given
	 * size with every slot null.
	 */
	public static final Creator<AdsObject> CREATOR = new Creator<AdsObject>()
	{   
		@Override
		public AdsObject createFromParcel(Parcel in)
		{
			return new AdsObject(in);
		}
		@Override
		public AdsObject[] newArray(int size)
		{
			return new AdsObject[size];
		}
	};




}
