/*
 * Decodes one airport's QNH record from a cursor shared with the enclosing list, so each call
 * leaves pos at the start of the next record. Besides the raw fields, init stores the current and
 * proposed QNH split into integer and decimal parts by Utils.parteIntera and Utils.parteDecimale,
 * computed from the values just read. The setters change fields independently: setting Qnh or
 * Qnh_proposed afterwards does not refresh the split parts.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class Qnhbyairp {
	private String Airp;
	private short Qnh_proposed;
	private boolean Qnhfl;
	/**
	 * @param qnhIntValue
	 *            the qnhIntValue to set
	 */
	public void setQnhIntValue(int qnhIntValue) {
		this.qnhIntValue = qnhIntValue;
	}

	private boolean Tlvfl;
	private short Qnh;
	private short Tlv;
	private byte Qnh_state;
	private boolean Tempfl;
	private short Temperature;

	/**
	 * Filled by init from Qnh; setQnhIntValue and setQnhDecValue can overwrite them separately.
	 */
	private int qnhIntValue;
	private int qnhDecValue;

	private int qnhProposedIntValue;
	private int qnhProposedDecValue;

	public String getAirp() {
		return Airp;
	}

	public void setAirp(String airp) {
		Airp = airp;
	}

	public short getQnh_proposed() {
		return Qnh_proposed;
	}

	public void setQnh_proposed(short qnh_proposed) {
		Qnh_proposed = qnh_proposed;
	}

	public boolean isQnhfl() {
		return Qnhfl;
	}

	public void setQnhfl(boolean qnhfl) {
		Qnhfl = qnhfl;
	}

	public boolean isTlvfl() {
		return Tlvfl;
	}

	public void setTlvfl(boolean tlvfl) {
		Tlvfl = tlvfl;
	}

	public short getQnh() {
		return Qnh;
	}

	public void setQnh(short qnh) {
		Qnh = qnh;
	}

	public short getTlv() {
		return Tlv;
	}

	public void setTlv(short tlv) {
		Tlv = tlv;
	}

	public byte getQnh_state() {
		return Qnh_state;
	}

	public void setQnh_state(byte qnh_state) {
		Qnh_state = qnh_state;
	}

	public boolean isTempfl() {
		return Tempfl;
	}

	public void setTempfl(boolean tempfl) {
		Tempfl = tempfl;
	}

	public short getTemperature() {
		return Temperature;
	}

	public void setTemperature(short temperature) {
		Temperature = temperature;
	}

	/**
	 * @return the qnhIntValue
	 */
	public int getQnhIntValue() {
		return qnhIntValue;
	}

	/**
	 * @return the qnhDecValue
	 */
	public int getQnhDecValue() {
		return qnhDecValue;
	}

	/**
	 * @param qnhDecValue
	 *            the qnhDecValue to set
	 */
	public void setQnhDecValue(int qnhDecValue) {
		this.qnhDecValue = qnhDecValue;
	}

	/**
	 * @return the qnhProposedIntValue
	 */
	public int getQnhProposedIntValue() {
		return qnhProposedIntValue;
	}

	/**
	 * @param qnhProposedIntValue
	 *            the qnhProposedIntValue to set
	 */
	public void setQnhProposedIntValue(int qnhProposedIntValue) {
		this.qnhProposedIntValue = qnhProposedIntValue;
	}

	/**
	 * @return the qnhProposedDecValue
	 */
	public int getQnhProposedDecValue() {
		return qnhProposedDecValue;
	}

	/**
	 * @param qnhProposedDecValue
	 *            the qnhProposedDecValue to set
	 */
	public void setQnhProposedDecValue(int qnhProposedDecValue) {
		this.qnhProposedDecValue = qnhProposedDecValue;
	}

	public void init(Utils.BytePosition pos, byte[] data) {
		// The airport name is read with one more position than Qnh_Msg's C_ROP_NAME_LENGHT (3 + 1
		// = 4), so this record layout differs from the single QNH message.
		this.Airp = Utils.byteArrayToStringUTF8(pos, data, Qnh_Msg.C_ROP_NAME_LENGHT + 1);
		this.Qnh_proposed = Utils.getShortFromByte(pos, data);
		// A negative proposed QNH is clamped to 0 before it is split, so for a raw value of -5
		// both stored proposed parts come from 0. The current QNH gets no such clamp.
		if (this.Qnh_proposed < 0) {
			this.Qnh_proposed = 0;
		}

		this.Qnhfl = Utils.getBooleanFromByte(pos, data);

		this.Tlvfl = Utils.getBooleanFromByte(pos, data);
		this.Qnh = Utils.getShortFromByte(pos, data);
		qnhIntValue = Utils.parteIntera(this.Qnh);
		qnhDecValue = Utils.parteDecimale(this.Qnh);

		// Split after the clamp above, so the proposed parts reflect the stored Qnh_proposed
		// rather than the raw value.
		this.qnhProposedIntValue = Utils.parteIntera(this.Qnh_proposed);
		this.qnhProposedDecValue = Utils.parteDecimale(this.Qnh_proposed);
		this.Tlv = Utils.getShortFromByte(pos, data);
		this.Qnh_state = Utils.getUcharFromByte(pos, data);

		this.Tempfl = Utils.getBooleanFromByte(pos, data);

		this.Temperature = Utils.getShortFromByte(pos, data);

	}
}
