/*
 * Serializable bean that pairs a piece area's ID with its display name, both held as strings
 * behind plain getters and setters.
 */
package com.velvotix.app.customer.bean;

public class PieceArea extends Entity {

	private String pieceareaID;
	private String areaName;

	public String getPieceareaID() {
		return pieceareaID;
	}

	public void setPieceareaID(String pieceareaID) {
		this.pieceareaID = pieceareaID;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

}
