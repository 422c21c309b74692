/*
 * Builds an 81-byte login record: a NUL-terminated user name in a 20-byte field, four single-byte
 * codes, two 7-byte timestamps from the inner LogTime class, the name and surname in 21 bytes
 * each, and a final supervisor byte. The byte codes default to -1, except log_status at 0. Their
 * getters widen them to short and keep the sign, so -1 reads back as -1. Call serialize only once
 * a username is set, since getUserCWP reads its length.
 */
package XAI.XAIData.OrderData.env;

import static XAI.XAIUtilities.Utils.*;

public class LoginData {
	public static final short LENGHT_USER_NAME 	= 20;
	public static final short MAX_LENGHT_LOGIN 		= 81;
	
	private String 	username;
	private byte	local_setting = -1;
	private byte	rule = -1;
	private byte    group_belonging = -1;
	private byte    log_status = 0;
	private LogTime	access_time;
	private LogTime	exit_time;
	private String  name = "";
	private String  surname = "";
	private byte    civ_mil_supervisor = -1;
	
	public LoginData() {
		this.access_time = new LogTime();
		this.exit_time = new LogTime();
	}
	/**
	 * An inner, non-static class, so each instance belongs to a LoginData; the constructor creates
	 * one for each timestamp.
	 */
	public class LogTime{
		public static final short MAX_LENGHT_LOGTIME 	= 7;
		private byte day = 0;
		private byte month = 0;
		private short year = 0;
		private byte hour = 0;
		private byte minutes = 0;
		private byte seconds = 0;
		
		public byte[] serialize() {
			// day (1) + month (1) + year (2, via addBytesFromShortBigEndian) + hour, minutes and
			// seconds (1 each) = 7 bytes.
			byte [] result1 = new byte [MAX_LENGHT_LOGTIME];
			BytePosition pos1 = new BytePosition();
			result1 = addBytes(pos1,result1,this.day);
			result1 = addBytes(pos1,result1,this.month);	
			result1 = addBytesFromShortBigEndian(pos1,result1,this.year);
			result1 = addBytes(pos1,result1,this.hour);
			result1 = addBytes(pos1,result1,this.minutes);
			result1 = addBytes(pos1,result1,this.seconds);
			return result1;
		}
		
		@Override
		public String toString() {
			return "LogTime [day=" + day + ", month=" + month + ", year=" + year + ", hour=" + hour + ", minutes="
					+ minutes + ", seconds=" + seconds + "]";
		}
		public short getDay() {
			return day;
		}
		public void setDay(byte day) {
			this.day = day;
		}
		public short getMonth() {
			return month;
		}
		public void setMonth(byte month) {
			this.month = month;
		}
		public short getYear() {
			return year;
		}
		public void setYear(short year) {
			this.year = year;
		}
		public short getHour() {
			return hour;
		}
		public void setHour(byte hour) {
			this.hour = hour;
		}
		public short getMinutes() {
			return minutes;
		}
		public void setMinutes(byte minutes) {
			this.minutes = minutes;
		}
		public short getSeconds() {
			return seconds;
		}
		public void setSeconds(byte seconds) {
			this.seconds = seconds;
		}
		
		
	}
	
	public byte[] serialize() {		
		// 20 (user) + 4 codes + 7 + 7 (times) + 21 + 21 (name, surname) + 1 = 81 =
		// MAX_LENGHT_LOGIN.
		byte [] result = new byte [MAX_LENGHT_LOGIN];
		BytePosition pos = new BytePosition();	
		// user name: null-terminated, zero-padded to LENGHT_USER_NAME bytes
		String resultUser  = getUserCWP(this.username,LENGHT_USER_NAME);
		byte[] userByte = stringUTF8ToByteArray(resultUser);
		
		result = addBytes(pos,result,userByte);
		// Zero bytes pad the field up to 20. An encoded name of 20 bytes or more gets no padding,
		// so the field stays at 20 bytes only while each character encodes to one byte.
		if(userByte.length < LENGHT_USER_NAME){
			result = addBytes(pos,result,new byte[LENGHT_USER_NAME-userByte.length]);
		}		
		result = addBytes(pos,result,this.local_setting);
		result = addBytes(pos,result,this.rule);
		result = addBytes(pos,result,this.group_belonging);
		result = addBytes(pos,result,this.log_status);
		byte[] accTimeByte = this.access_time.serialize();	
		result = addBytes(pos,result,accTimeByte);
		byte[] exitTimeByte = this.exit_time.serialize();	
		result = addBytes(pos,result,exitTimeByte);
		// getBytes() without a charset uses the platform default, unlike the UTF-8 call used for
		// the user name. The 81-byte total counts on each of these fields being 21 bytes wide.
		result = addBytes(pos,result,padStringRight(this.name,21).getBytes());
		result = addBytes(pos,result,padStringRight(this.surname,21).getBytes());
		result = addBytes(pos,result,this.civ_mil_supervisor);
		return result;
	}
	
	/**
	 * Returns the user followed by one NUL character, cut so the whole string is at most dim
	 * characters. With dim 20, a 5-character name gives 6 characters, and a 25-character name is
	 * cut to its first 19 plus NUL, giving 20. A null user throws NullPointerException.
	 */
	public String getUserCWP(String user,int dim) {
		String userResult = "";
		char temp_c = 0;
		if (user.length() < dim){
			userResult = user + temp_c;
		}else if (user.length() >= dim){
			userResult = user.substring(0, dim-1) + temp_c;
		}
		
		return userResult;
		
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}	
	public short getLocal_setting() {
		return (short)this.local_setting;
	}
	public void setLocal_setting(byte local_setting) {
		this.local_setting = local_setting;
	}
	public short getRule() {
		return (short)this.rule;
	}
	public void setRule(byte rule) {
		this.rule = rule;
	}
	public short getGroup_belonging() {
		return (short)this.group_belonging;
	}
	public void setGroup_belonging(byte group_belonging) {
		this.group_belonging = group_belonging;
	}
	public short getLog_status() {
		return (short)this.log_status;
	}
	public void setLog_status(byte log_status) {
		this.log_status = log_status;
	}	
	public LogTime getAccess_time() {
		return access_time;
	}
	public void setAccess_time(LogTime access_time) {
		this.access_time = access_time;
	}
	public LogTime getExit_time() {
		return exit_time;
	}
	public void setExit_time(LogTime exit_time) {
		this.exit_time = exit_time;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSurname() {
		return surname;
	}
	public void setSurname(String surname) {
		this.surname = surname;
	}
	public short getCiv_mil_supervisor() {
		return (short)this.civ_mil_supervisor;
	}
	public void setCiv_mil_supervisor(byte civ_mil_supervisor) {
		this.civ_mil_supervisor = civ_mil_supervisor;
	}
	
}
