/*
 * Home-page data model made of eight string fields, two string lists and seven lists of nested
 * bean types. Each is exposed through getters and setters and carried between Android components
 * through Parcelable. writeToParcel and the Parcel constructor walk the fields in one fixed order.
 * Every nested bean repeats that pattern with its own CREATOR, which the outer constructor passes
 * to createTypedArrayList. Getters and setters hand over list references as they are, so this
 * object shares its lists with whoever set or read them.
 */
package tao.jd.hdcp.main.obj;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MainHomeObj implements Parcelable {
	/**
	 * Each of these eight strings takes one writeString/readString slot, in declaration order.
	 */
	private String android;
	private String android_url;
	private String ios;
	private String jingxuan;
	private String jxj;
	private String tmcs;
	private String jhs;
	private String tmgj;
	/**
	 * Lists may be null. writeStringList and writeTypedList record null as a length of -1, and the
	 * create readers turn that back into null, so a null list comes back as null after the round
	 * trip.
	 */
	private List<String> top;
	private List<ImgesBean> imges;
	private List<AdListBean> ad_list;
	private List<OnemoneyBean> onemoney;
	private List<TejiaBean> tejia;
	private List<PingpaiBean> pingpai;
	private List<HotBean> hot;
	private List<BottomBean> bottom;
	private List<String> soso;

	/**
	 * The getters and setters below only read or replace fields, with no checks on the values.
	 */
	public String getAndroid() {
		return android;
	}

	public void setAndroid(String android) {
		this.android = android;
	}

	public String getAndroid_url() {
		return android_url;
	}

	public void setAndroid_url(String android_url) {
		this.android_url = android_url;
	}

	public String getIos() {
		return ios;
	}

	public void setIos(String ios) {
		this.ios = ios;
	}

	public String getJingxuan() {
		return jingxuan;
	}

	public void setJingxuan(String jingxuan) {
		this.jingxuan = jingxuan;
	}

	public String getJxj() {
		return jxj;
	}

	public void setJxj(String jxj) {
		this.jxj = jxj;
	}

	public String getTmcs() {
		return tmcs;
	}

	public void setTmcs(String tmcs) {
		this.tmcs = tmcs;
	}

	public String getJhs() {
		return jhs;
	}

	public void setJhs(String jhs) {
		this.jhs = jhs;
	}

	public String getTmgj() {
		return tmgj;
	}

	public void setTmgj(String tmgj) {
		this.tmgj = tmgj;
	}

	/**
	 * Returns the stored list itself, so changes made through it show up in this object and in any
	 * later parcel.
	 */
	public List<String> getTop() {
		return top;
	}

	/**
	 * Keeps the caller's list reference as is.
	 */
	public void setTop(List<String> top) {
		this.top = top;
	}

	public List<ImgesBean> getImges() {
		return imges;
	}

	public void setImges(List<ImgesBean> imges) {
		this.imges = imges;
	}

	public List<AdListBean> getAd_list() {
		return ad_list;
	}

	public void setAd_list(List<AdListBean> ad_list) {
		this.ad_list = ad_list;
	}

	public List<OnemoneyBean> getOnemoney() {
		return onemoney;
	}

	public void setOnemoney(List<OnemoneyBean> onemoney) {
		this.onemoney = onemoney;
	}

	public List<TejiaBean> getTejia() {
		return tejia;
	}

	public void setTejia(List<TejiaBean> tejia) {
		this.tejia = tejia;
	}

	public List<PingpaiBean> getPingpai() {
		return pingpai;
	}

	public void setPingpai(List<PingpaiBean> pingpai) {
		this.pingpai = pingpai;
	}

	public List<HotBean> getHot() {
		return hot;
	}

	public void setHot(List<HotBean> hot) {
		this.hot = hot;
	}

	public List<BottomBean> getBottom() {
		return bottom;
	}

	public void setBottom(List<BottomBean> bottom) {
		this.bottom = bottom;
	}

	public List<String> getSoso() {
		return soso;
	}

	public void setSoso(List<String> soso) {
		this.soso = soso;
	}

	/**
	 * Returns zero because no file descriptors are written by this object or its beans.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This field order is the parcel layout. The Parcel constructor reads the same sequence,
		// and swapping any two writes would shift every later read.
		dest.writeString(this.android);
		dest.writeString(this.android_url);
		dest.writeString(this.ios);
		dest.writeString(this.jingxuan);
		dest.writeString(this.jxj);
		dest.writeString(this.tmcs);
		dest.writeString(this.jhs);
		dest.writeString(this.tmgj);
		// String lists use writeStringList. Bean lists use writeTypedList, which writes each
		// element through that element's own writeToParcel.
		dest.writeStringList(this.top);
		dest.writeTypedList(this.imges);
		dest.writeTypedList(this.ad_list);
		dest.writeTypedList(this.onemoney);
		dest.writeTypedList(this.tejia);
		dest.writeTypedList(this.pingpai);
		dest.writeTypedList(this.hot);
		dest.writeTypedList(this.bottom);
		dest.writeStringList(this.soso);
	}

	/**
	 * No-arg constructor for building an empty object and filling it with setters.
	 */
	public MainHomeObj() {
	}

	/**
	 * Reads in exactly the order writeToParcel wrote. Being protected, it is open only to CREATOR,
	 * subclasses and the package.
	 */
	protected MainHomeObj(Parcel in) {
		this.android = in.readString();
		this.android_url = in.readString();
		this.ios = in.readString();
		this.jingxuan = in.readString();
		this.jxj = in.readString();
		this.tmcs = in.readString();
		this.jhs = in.readString();
		this.tmgj = in.readString();
		this.top = in.createStringArrayList();
		// Each bean list needs that bean's CREATOR to rebuild its elements.
		this.imges = in.createTypedArrayList(ImgesBean.CREATOR);
		this.ad_list = in.createTypedArrayList(AdListBean.CREATOR);
		this.onemoney = in.createTypedArrayList(OnemoneyBean.CREATOR);
		this.tejia = in.createTypedArrayList(TejiaBean.CREATOR);
		this.pingpai = in.createTypedArrayList(PingpaiBean.CREATOR);
		this.hot = in.createTypedArrayList(HotBean.CREATOR);
		this.bottom = in.createTypedArrayList(BottomBean.CREATOR);
		this.soso = in.createStringArrayList();
	}

	/**
	 * Parcelable requires this static CREATOR field. createFromParcel delegates to the Parcel
	 * constructor, and newArray returns an array of nulls of the requested size.
	 */
	public static final Creator<MainHomeObj> CREATOR = new Creator<MainHomeObj>() {
		@Override
		public MainHomeObj createFromParcel(Parcel source) {
			return new MainHomeObj(source);
		}

		@Override
		public MainHomeObj[] newArray(int size) {
			return new MainHomeObj[size];
		}
	};

	/**
	 * Image entry with img and label strings, written img first, then label.
	 */
	public static class ImgesBean implements Parcelable {
		private String img;
		private String label;

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public String getLabel() {
			return label;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The order img then label must match the Parcel constructor below.
			dest.writeString(this.img);
			dest.writeString(this.label);
		}

		public ImgesBean() {
		}

		/**
		 * Mirrors writeToParcel; CREATOR is its only caller here.
		 */
		protected ImgesBean(Parcel in) {
			this.img = in.readString();
			this.label = in.readString();
		}

		/**
		 * Used by the outer constructor's createTypedArrayList for imges.
		 */
		public static final Creator<ImgesBean> CREATOR = new Creator<ImgesBean>() {
			@Override
			public ImgesBean createFromParcel(Parcel source) {
				return new ImgesBean(source);
			}

			@Override
			public ImgesBean[] newArray(int size) {
				return new ImgesBean[size];
			}
		};
	}

	/**
	 * Same fields and order as ImgesBean (img, label) but a separate type, so the two list types
	 * cannot be swapped.
	 */
	public static class AdListBean implements Parcelable {
		private String img;
		private String label;

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public String getLabel() {
			return label;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.img);
			dest.writeString(this.label);
		}

		public AdListBean() {
		}

		protected AdListBean(Parcel in) {
			this.img = in.readString();
			this.label = in.readString();
		}

		/**
		 * Passed to createTypedArrayList when ad_list is read back.
		 */
		public static final Creator<AdListBean> CREATOR = new Creator<AdListBean>() {
			@Override
			public AdListBean createFromParcel(Parcel source) {
				return new AdListBean(source);
			}

			@Override
			public AdListBean[] newArray(int size) {
				return new AdListBean[size];
			}
		};
	}

	/**
	 * Entry with table, a float moeny, coupon, id and img; moeny is the only non-string field.
	 */
	public static class OnemoneyBean implements Parcelable {
		private String table;
		/**
		 * A primitive float, so it is 0 when unset and never null, unlike the strings.
		 */
		private float moeny;
		private String coupon;
		private String id;
		private String img;

		public String getTable() {
			return table;
		}

		public void setTable(String table) {
			this.table = table;
		}

		public float getMoeny() {
			return moeny;
		}

		public void setMoeny(float moeny) {
			this.moeny = moeny;
		}

		public String getCoupon() {
			return coupon;
		}

		public void setCoupon(String coupon) {
			this.coupon = coupon;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.table);
			// writeFloat sits between strings, so the reader must call readFloat at the same point
			// or every later value shifts.
			dest.writeFloat(this.moeny);
			dest.writeString(this.coupon);
			dest.writeString(this.id);
			dest.writeString(this.img);
		}

		public OnemoneyBean() {
		}

		/**
		 * Reads table, moeny, coupon, id and img in the order they were written.
		 */
		protected OnemoneyBean(Parcel in) {
			this.table = in.readString();
			this.moeny = in.readFloat();
			this.coupon = in.readString();
			this.id = in.readString();
			this.img = in.readString();
		}

		/**
		 * Rebuilds onemoney entries; the outer class reaches it through OnemoneyBean.CREATOR.
		 */
		public static final Creator<OnemoneyBean> CREATOR = new Creator<OnemoneyBean>() {
			@Override
			public OnemoneyBean createFromParcel(Parcel source) {
				return new OnemoneyBean(source);
			}

			@Override
			public OnemoneyBean[] newArray(int size) {
				return new OnemoneyBean[size];
			}
		};
	}

	/**
	 * Like OnemoneyBean, with an extra discountPrice string placed after table.
	 */
	public static class TejiaBean implements Parcelable {
		private String table;
		/**
		 * discountPrice is held as a String, unlike the float moeny.
		 */
		private String discountPrice;
		private float moeny;
		private String coupon;
		private String id;
		private String img;

		public String getTable() {
			return table;
		}

		public void setTable(String table) {
			this.table = table;
		}

		public String getDiscountPrice() {
			return discountPrice;
		}

		public void setDiscountPrice(String discountPrice) {
			this.discountPrice = discountPrice;
		}

		public float getMoeny() {
			return moeny;
		}

		public void setMoeny(float moeny) {
			this.moeny = moeny;
		}

		public String getCoupon() {
			return coupon;
		}

		public void setCoupon(String coupon) {
			this.coupon = coupon;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Layout: table, discountPrice, moeny, coupon, id, img.
			dest.writeString(this.table);
			dest.writeString(this.discountPrice);
			dest.writeFloat(this.moeny);
			dest.writeString(this.coupon);
			dest.writeString(this.id);
			dest.writeString(this.img);
		}

		public TejiaBean() {
		}

		/**
		 * Must mirror the write order above; a new field has to go in both places at the same
		 * position.
		 */
		protected TejiaBean(Parcel in) {
			this.table = in.readString();
			this.discountPrice = in.readString();
			this.moeny = in.readFloat();
			this.coupon = in.readString();
			this.id = in.readString();
			this.img = in.readString();
		}

		public static final Creator<TejiaBean> CREATOR = new Creator<TejiaBean>() {
			@Override
			public TejiaBean createFromParcel(Parcel source) {
				return new TejiaBean(source);
			}

			@Override
			public TejiaBean[] newArray(int size) {
				return new TejiaBean[size];
			}
		};
	}

	/**
	 * Label-and-image entry; unlike ImgesBean, it writes label before img.
	 */
	public static class PingpaiBean implements Parcelable {
		private String label;
		private String img;

		public String getLabel() {
			return label;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Label comes first here, while ImgesBean and AdListBean write img first, so the
			// beans' parcel layouts differ.
			dest.writeString(this.label);
			dest.writeString(this.img);
		}

		public PingpaiBean() {
		}

		/**
		 * Reads label, then img, matching this bean's own writer.
		 */
		protected PingpaiBean(Parcel in) {
			this.label = in.readString();
			this.img = in.readString();
		}

		public static final Creator<PingpaiBean> CREATOR = new Creator<PingpaiBean>() {
			@Override
			public PingpaiBean createFromParcel(Parcel source) {
				return new PingpaiBean(source);
			}

			@Override
			public PingpaiBean[] newArray(int size) {
				return new PingpaiBean[size];
			}
		};
	}

	/**
	 * Same fields and order as PingpaiBean (label, img), kept as its own type for the hot list.
	 */
	public static class HotBean implements Parcelable {
		private String label;
		private String img;

		public String getLabel() {
			return label;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.label);
			dest.writeString(this.img);
		}

		public HotBean() {
		}

		protected HotBean(Parcel in) {
			this.label = in.readString();
			this.img = in.readString();
		}

		/**
		 * CREATOR for rebuilding the hot list in the outer Parcel constructor.
		 */
		public static final Creator<HotBean> CREATOR = new Creator<HotBean>() {
			@Override
			public HotBean createFromParcel(Parcel source) {
				return new HotBean(source);
			}

			@Override
			public HotBean[] newArray(int size) {
				return new HotBean[size];
			}
		};
	}

	/**
	 * Largest bean: TejiaBean's fields plus biz30Day, written after discountPrice.
	 */
	public static class BottomBean implements Parcelable {
		private String table;
		private String discountPrice;
		/**
		 * Held as a String and passed through unchanged.
		 */
		private String biz30Day;
		private float moeny;
		private String coupon;
		private String id;
		private String img;

		public String getTable() {
			return table;
		}

		public void setTable(String table) {
			this.table = table;
		}

		public String getDiscountPrice() {
			return discountPrice;
		}

		public void setDiscountPrice(String discountPrice) {
			this.discountPrice = discountPrice;
		}

		public String getBiz30Day() {
			return biz30Day;
		}

		public void setBiz30Day(String biz30Day) {
			this.biz30Day = biz30Day;
		}

		public float getMoeny() {
			return moeny;
		}

		public void setMoeny(float moeny) {
			this.moeny = moeny;
		}

		public String getCoupon() {
			return coupon;
		}

		public void setCoupon(String coupon) {
			this.coupon = coupon;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Seven values, in this order: table, discountPrice, biz30Day, moeny, coupon, id, img.
			dest.writeString(this.table);
			dest.writeString(this.discountPrice);
			dest.writeString(this.biz30Day);
			dest.writeFloat(this.moeny);
			dest.writeString(this.coupon);
			dest.writeString(this.id);
			dest.writeString(this.img);
		}

		public BottomBean() {
		}

		/**
		 * Reads the seven values back in that order; the single readFloat comes fourth.
		 */
		protected BottomBean(Parcel in) {
			this.table = in.readString();
			this.discountPrice = in.readString();
			this.biz30Day = in.readString();
			this.moeny = in.readFloat();
			this.coupon = in.readString();
			this.id = in.readString();
			this.img = in.readString();
		}

		/**
		 * Last CREATOR, used for the bottom list; the slots from newArray stay null until they are
		 * filled.
		 */
		public static final Creator<BottomBean> CREATOR = new Creator<BottomBean>() {
			@Override
			public BottomBean createFromParcel(Parcel source) {
				return new BottomBean(source);
			}

			@Override
			public BottomBean[] newArray(int size) {
				return new BottomBean[size];
			}
		};
	}
}
