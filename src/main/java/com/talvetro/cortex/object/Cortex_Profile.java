/*
 * Holds a profile's name and its creation and modification times as unparsed strings. The
 * one-argument constructor leaves both times empty, while the three-argument one sets all three
 * fields; setters can change any of them later. toString(int) prints the three values on indented
 * lines.
 */
package com.talvetro.cortex.object;

/**
 * The class represents information about a profile.
 *
 */
public class Cortex_Profile {
	private String mName = "";
	private String creationTime = "";
	private String modificationTime = "";
	
	/**
	 * Both times stay as empty strings, so toString(int) prints nothing after their labels.
	 */
	public Cortex_Profile(String name) {
		this.mName = name;
	}

	public Cortex_Profile(String name, String creationTime, String modificationTime) {
		this.mName = name;
		this.creationTime = creationTime;
		this.modificationTime = modificationTime;
	}

	public void setName(String mName) {
		this.mName = mName;
	}
	
	public void setCreationTime(String mCreationTime) {
		this.creationTime = mCreationTime;
	}

	public void setModificationTime(String mModificationTime) {
		this.modificationTime = mModificationTime;
	}

	public String getName() {
		return this.mName;
	}
	
	public String getCreationTime() {
		return creationTime;
	}

	public String getModificationTime() {
		return modificationTime;
	}
	
	@Override
	public String toString() {
		return toString(1);
	}

	public String toString(int indentation) {
		// A newline plus one tab per level; indentation 2 gives "\n\t\t".
		String indent = "\n";
		for (int i=0; i<indentation; i++)
			indent += "\t";

		String str = "Profile :" + indent
				   + "name : " + this.mName + indent
				   + "creation time : " + this.creationTime + indent
				   + "modification time : " + this.modificationTime;

		return str;
	}
}
