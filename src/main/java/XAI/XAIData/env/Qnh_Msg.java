/*
 * Decodes a single QNH message from one cursor, in this order: an airport name that is skipped, a
 * proposed QNH, two flags, the current QNH, transition level, state, a temperature flag and the
 * temperature. While decoding, it also splits the current and proposed QNH with Utils.parteIntera
 * and Utils.parteDecimale into the integer fields exposed by the getters. Qnhbyairp decodes the
 * per-airport list form of the same data. It differs in reading a name one longer and a proposed
 * QNH as a short.
 */
package XAI.XAIData.env;

import XAI.XAIUtilities.Utils;

public class Qnh_Msg {

	public final static short C_ROP_NAME_LENGHT = 3;

	private byte QnhProposed;
	private boolean Qnhfl;

	private boolean Tlvfl;

	private short Qnh;

	private short Tlv;

	private byte Qnh_State;

	private boolean Tempfl;

	private short Temperature;

	private int qnh_int;

	private int qnh_dec;

	private int qnh_int_proposed;

	private int qnh_dec_proposed;

	public void init(byte[] data) {

		Utils.BytePosition pos = new Utils.BytePosition();
		// airport name is read but not kept
		Utils.byteArrayToStringUTF8(pos, data, C_ROP_NAME_LENGHT);

		this.QnhProposed = Utils.getUcharFromByte(pos, data);

		this.Qnhfl = Utils.getBooleanFromByte(pos, data);

		this.Tlvfl = Utils.getBooleanFromByte(pos, data);

		this.Qnh = Utils.getShortFromByte(pos, data);
		// The splits use only values already read and do not touch pos, so they do not affect the
		// layout; Tlv is still read directly after Qnh.
		qnh_int = Utils.parteIntera(this.Qnh);
		qnh_dec = Utils.parteDecimale(this.Qnh);
		// The proposed value is widened from byte to short to match the split helpers' parameter
		// type.
		this.qnh_int_proposed = Utils.parteIntera((short) this.QnhProposed);
		this.qnh_dec_proposed = Utils.parteDecimale((short) this.QnhProposed);
		this.Tlv = Utils.getShortFromByte(pos, data);

		this.Qnh_State = Utils.getUcharFromByte(pos, data);

		this.Tempfl = Utils.getBooleanFromByte(pos, data);

		this.Temperature = Utils.getShortFromByte(pos, data);

	}

	public byte getQnhProposed() {
		return QnhProposed;
	}

	public void setQnhProposed(byte qnhProposed) {
		QnhProposed = qnhProposed;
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

	public byte getQnh_State() {
		return Qnh_State;
	}

	public void setQnh_State(byte qnh_State) {
		Qnh_State = qnh_State;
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
	 * @return the qnh_int
	 */
	public int getQnh_int() {
		return qnh_int;
	}

	/**
	 * @param qnh_int
	 *            the qnh_int to set
	 */
	public void setQnh_int(int qnh_int) {
		this.qnh_int = qnh_int;
	}

	/**
	 * @return the qnh_dec
	 */
	public int getQnh_dec() {
		return qnh_dec;
	}

	/**
	 * @param qnh_dec
	 *            the qnh_dec to set
	 */
	public void setQnh_dec(int qnh_dec) {
		this.qnh_dec = qnh_dec;
	}

	/**
	 * @return the qnh_int_proposed
	 */
	public int getQnh_int_proposed() {
		return qnh_int_proposed;
	}

	/**
	 * @param qnh_int_proposed
	 *            the qnh_int_proposed to set
	 */
	public void setQnh_int_proposed(int qnh_int_proposed) {
		this.qnh_int_proposed = qnh_int_proposed;
	}

	/**
	 * @return the qnh_dec_proposed
	 */
	public int getQnh_dec_proposed() {
		return qnh_dec_proposed;
	}

	/**
	 * @param qnh_dec_proposed
	 *            the qnh_dec_proposed to set
	 */
	public void setQnh_dec_proposed(int qnh_dec_proposed) {
		this.qnh_dec_proposed = qnh_dec_proposed;
	}

}
