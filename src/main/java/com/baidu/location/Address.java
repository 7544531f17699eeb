package com.baidu.location;

public final class Address {

	public static class Builder {

		/**
		 * Every field starts null, and a() skips null fields when it joins the text.
		 */
		private String a = null;

		private String b = null;

		private String c = null;

		private String d = null;

		private String e = null;

		private String f = null;

		private String g = null;

		private String h = null;

		private String i = null;

		/**
		 * The setter letters do not match the fields they set: b sets e, c sets a, d sets b, e
		 * sets f, f sets c and a(String) sets d.
		 */
		public Builder b(String e) {
			this.e = e;
			return this;
		}

		public Builder c(String a) {
			this.a = a;
			return this;
		}

		public Builder d(String b) {
			this.b = b;
			return this;
		}

		public Builder e(String f) {
			this.f = f;
			return this;
		}

		public Builder f(String c) {
			this.c = c;
			return this;
		}

		public Builder a(String d) {
			this.d = d;
			return this;
		}

		public Builder g(String g) {
			this.g = g;
			return this;
		}

		public Builder h(String h) {
			this.h = h;
			return this;
		}

		/**
		 * Joins a, c, d, f, g and h in that order, and b and e are never part of the text; d is
		 * added only when c is also non-null.
		 */
		public Address a() {

			StringBuffer sb = new StringBuffer();

			if (a != null)
				sb.append(a);
			if (c != null)
				sb.append(c);
			// d is left out when c and d both name the same municipality
			if (c != null && d != null) {
				// For example, if c and d both contain 上海, d is skipped, but if only d contains
				// it, d is appended.
				if ((!c.contains("北京") || !d.contains("北京"))
						&& (!c.contains("上海") || !d.contains("上海"))
						&& (!c.contains("天津") || !d.contains("天津"))
						&& (!c.contains("重庆") || !d.contains("重庆"))) {
					sb.append(d);
				}
			}
			if (f != null)
				sb.append(f);
			if (g != null)
				sb.append(g);
			if (h != null)
				sb.append(h);
			// When nothing was appended, i stays null rather than becoming an empty string.
			if (sb.length() > 0)
				i = sb.toString();

			return new Address(this);

		}

	}

	/**
	 * The constructor is private, so Builder.a() is the only way to create an Address.
	 */
	private Address(Builder builder) {
		this.a = builder.a;
		this.b = builder.b;
		this.c = builder.c;
		this.d = builder.d;
		this.e = builder.e;
		this.f = builder.f;
		this.g = builder.g;
		this.h = builder.h;
		this.i = builder.i;
	}

	public final String a;
	public final String b;
	public final String c;
	public final String d;
	public final String e;
	public final String f;
	public final String g;
	public final String h;
	/**
	 * The joined text is set only by Builder.a(), because the builder has no setter for it.
	 */
	public final String i;

}
