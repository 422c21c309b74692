/*
 * Builds LDAP server URLs from two environment settings or, when both are empty, from a blackboard
 * configuration entry, then authenticates users by simple bind and reads a fixed set of attributes
 * from their directory entry. correctLogin tries the first server and can fall over to the second,
 * recording the one that accepted the bind in LDAP_Address. connectToLDAP and searchParam bind
 * against that address, so after a failover login they reach the second server. The first IP field
 * and loginAsDefault are static and so shared by every instance.
 */
package DormeMex;

import XAI.XAIData.OrderData.exception.GenericOrderException;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.auxiliary.SafeDataRetriever;
import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Optional;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.Rdn;

/**
 * Methods per la gestione della connessione ad LDAP.
 
 */
public class LDAPClient {

	
	/**
	 * Not final: the constructor may overwrite it with the host parsed from the configured URL, a
	 * change every later instance sees.
	 */
	static String LDAP_IpAddress1 = SafeDataRetriever.getEnv("LDAP_SERVER1_IP1");
	static final String LDAP_IP_ADDRESS_2 = SafeDataRetriever.getEnv("LDAP_SERVER2_IP1");
	public String LDAP_Address1 = "";
	public String LDAP_Address2 = "";
	public String LDAP_Address = "";
	/**
	 * Static flag that makes unreachable-server failures in correctLogin alternate between
	 * throwing and returning false.
	 */
	static Boolean loginAsDefault = false;
	private static final ILogger LOGGER = LoggerFactory.CreateLogger(LDAPClient.class);

	public LDAPClient() {
		String loggerCaller = "LDAPClient()";

		try
		{

			 // Missing settings are only logged here; the configuration fallback below runs only
			 // when both are empty.
			 if ( LDAP_IpAddress1.isEmpty()) {
					LOGGER.logError(loggerCaller, "LDAP_SERVER1_IP1 not configured as environment");
					
				}

			
			 if ( LDAP_IP_ADDRESS_2.isEmpty()) {
						LOGGER.logError(loggerCaller, "LDAP_SERVER2_IP1 not configured as environment");
			
			}
			 if ( ! LDAP_IpAddress1.isEmpty()) {
				 // Port 389 is fixed and only the host comes from the environment. LDAP_Address
				 // starts on the first server; with only the second IP set it stays empty until
				 // correctLogin succeeds on the second.
				 LDAP_Address1 = "ldap://" + LDAP_IpAddress1 + ":389";
				 LDAP_Address = LDAP_Address1;
			 }
			 if ( ! LDAP_IP_ADDRESS_2.isEmpty()) {
				 LDAP_Address2 = "ldap://"+ LDAP_IP_ADDRESS_2 + ":389";
			 }

			if ( LDAP_IpAddress1.isEmpty() &&  LDAP_IP_ADDRESS_2.isEmpty()) {
				// If this configuration entry is absent, every address stays empty and no error is
				// raised.
				final Optional<IRawData> json = BlackBoardUtility.getDataOpt(
						BlackBoardConstants_LIS.DataType.GI_FORK_CONFIGURATION.name(), 
						"CONFIGURATION");
				if (json.isPresent()) 
				{

					LDAP_Address1 = json.get()
							.getSafeString("LDAP_Address");
					
					if (LDAP_Address1. isEmpty()) {
						LOGGER.logError(loggerCaller, "LDAP_Address not configured in GI_FORK_CONFIGURATION as ldap://<LDAP_IpAddress>:389");
						throw new GenericOrderException("LDAP_Address not configured");
					}
					LDAP_Address = LDAP_Address1;
					LDAP_IpAddress1 = LDAP_Address1.replace("ldap://", "");
					LDAP_IpAddress1 = LDAP_IpAddress1.substring(0, LDAP_IpAddress1.indexOf(":"));
					
				}
				
			}

		} catch (Exception e)
		{
			// Any exception from the block leaves the constructor as a GenericOrderException
			// carrying the cause.
			throw new GenericOrderException("LDAP_Address not configured",e);
		}
		
	}
	
	/**
	 * Connessione ad LDAP e recupero del contesto.
	 * 
	 * @param user: username con cui avviene il login
	 * @param password
	 * @return il contesto LDAP
	 * @throws NamingException 
	 */
	public DirContext connectToLDAP(String user, String password) throws NamingException {
		Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, LDAP_Address);
        env.put(Context.SECURITY_AUTHENTICATION, "simple");
        // The user name is escaped as an RDN value so commas or plus signs in it cannot change the
        // bind DN; the password is passed as given.
        env.put(Context.SECURITY_PRINCIPAL, "cn=" + Rdn.escapeValue(user) + ",dc=ldap-directory,dc=example");
        env.put(Context.SECURITY_CREDENTIALS, password);
        return new InitialDirContext(env);
    }
	
	/**
	 * Chiudo la connessione con LDAP
	 * 
	 * @param ctx: contesto LDAP
	 */
	public static void closeConnectionToLDAP(DirContext ctx) {
		// Close failures are logged and swallowed, so callers cleaning up never see them.
		try {
			ctx.close();
		} catch (NamingException e) {
			LOGGER.logError("Error: ", e);
		}
	}
	
	/**
	 * Restituisco i parametri per: localSettings, rule, group, CName
	 * 
	 * @param user: username con cui avviene il login
	 * @param password
	 * @return la mappa con i parametri
	 */
	public HashMap<String, String> searchParam(String user, String password){
		DirContext context=null;
		HashMap<String, String> paramLDAP = new HashMap<String, String>();
		// The search base is the user's own entry and the scope set below is OBJECT_SCOPE, so at
		// most that single entry matches, whatever its object class.
		String base = "cn=" + Rdn.escapeValue(user) + ",dc=ldap-directory,dc=example";
		String filtro = "objectClass=*";
		String localSettings = "";
		String rule = "";
		String group = "";
		String CName = "";
		String CSurname="";
		String spv="";
		try {
			context = connectToLDAP(user, password);
			
			SearchControls ctls = new SearchControls();
			ctls.setReturningObjFlag(true);
			String[] returning = {"localSettings","rule","group","CName", "CSurname","spv"};
			ctls.setReturningAttributes(returning);
			ctls.setSearchScope(SearchControls.OBJECT_SCOPE);
			
			SearchControls vincoli = new SearchControls();
			vincoli.setSearchScope(SearchControls.SUBTREE_SCOPE);
			/*
			 * i parametri sono:
			 * 1. la stringa che identifica il nodo
			 * 2. filtro
			 * 3. controlli 
			 */
			NamingEnumeration answer = context.search(base, filtro, ctls);

			// Only the first result is read, and for each attribute only its first value;
			// attributes the entry lacks stay as empty strings.
			SearchResult result = (SearchResult) answer.next();
			if(result!=null){
				if(result.getAttributes().get("localSettings")!=null){
					localSettings=result.getAttributes().get("localSettings").get().toString();
				}
				if(result.getAttributes().get("rule")!=null){
				rule=result.getAttributes().get("rule").get().toString();
				}
				if(result.getAttributes().get("group")!=null){
				group=result.getAttributes().get("group").get().toString();
				}
				if(result.getAttributes().get("CName")!=null){
				CName=result.getAttributes().get("CName").get().toString();
				}
				if(result.getAttributes().get("CSurname")!=null){
					CSurname=result.getAttributes().get("CSurname").get().toString();
				}
				if(result.getAttributes().get("spv")!=null){
					spv=result.getAttributes().get("spv").get().toString();
				}
			}
			paramLDAP.put("localSettings", localSettings);
			paramLDAP.put("rule", rule);
			paramLDAP.put("group", group);
			paramLDAP.put("CName", CName);
			paramLDAP.put("CSurname","");
			paramLDAP.put("spv","");
			
			closeConnectionToLDAP(context);
		} catch (NamingException e) {
			// A bind or search failure is only logged; the finally block still fills the map, so
			// callers get all six keys with empty values rather than an exception.
			LOGGER.logError("Error: ", e);
		} finally{
			if(context!=null){
				try {
					closeConnectionToLDAP(context);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			paramLDAP.put("localSettings", localSettings);
			paramLDAP.put("rule", rule);
			paramLDAP.put("group", group);
			paramLDAP.put("CName", CName);
			paramLDAP.put("CSurname","");
			paramLDAP.put("spv","");
		}
		return paramLDAP;
	}

	/**
	 * Restituisco vero se si riesce a connettersi, altrimenti falso in caso di errore di rete
	 * 
	 * 
	 * @param user: username con cui avviene il login
	 * @param password
	 * @param onSecondServer se il server per connetersi e' il secondo, altrimenti primo
	 * @return vero se si riesce a connettersi, altrimenti se errore di rete
	 */
	public boolean correctLogin(String user, String password, Boolean onSecondServer){
		
		final String loggerCaller = "correctLogin()";
		boolean isConnect = false;
		String myUser = "";
		String myPwd= "";
		// A null user or password becomes an empty string, so the escaping and the credentials
		// entry get non-null values.
		if (user != null) {
			myUser = user;
		}
		if (password != null) {
			myPwd = password;
		}
		try {
			Hashtable<String, String> env = new Hashtable<String, String>();
			env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");

			// onSecondServer is unboxed here, so it must not be null.
			if(!onSecondServer) {
				env.put(Context.PROVIDER_URL, LDAP_Address1);
			}else {
				env.put(Context.PROVIDER_URL, LDAP_Address2);
			}
			env.put(Context.SECURITY_AUTHENTICATION, "simple");
			env.put(Context.SECURITY_PRINCIPAL, "cn=" + Rdn.escapeValue(myUser) + ",dc=ldap-directory,dc=example");
			try {
				env.put(Context.SECURITY_CREDENTIALS, myPwd);
			} catch (Exception e) {
				LOGGER.logError(loggerCaller,e);
			}

			// Success is judged only by whether the bind opens; the context is closed at once and
			// no search is made.
			DirContext ctx = new InitialDirContext(env);
			ctx.close();
			isConnect = true;
			// Records the server that accepted the bind as LDAP_Address for later connectToLDAP
			// and searchParam calls, and clears the alternation flag.
			if(!onSecondServer) {
				LDAP_Address = LDAP_Address1;
			}else {
				this.LDAP_Address = LDAP_Address2;
			}
			loginAsDefault = false;
		} catch (NamingException e) {
			LOGGER.logDebug(loggerCaller," ---   "+e.getMessage());
			isConnect = false;

			// Bad credentials or a malformed name abort at once, with no retry on the second
			// server.
			if (e instanceof AuthenticationException || e instanceof InvalidNameException) {
				throw new GenericOrderException("Invalid Credentials",e);			
			}
			
			// Failover runs only from the first-server call and only when a second IP came from
			// the environment. The recursive call cannot recurse again: another NamingException
			// there returns false, while an authentication failure propagates out.
			if (!LDAP_IP_ADDRESS_2.isEmpty() && !onSecondServer) {
				isConnect = correctLogin(user,password, true);
			}
			// Se non sono riuscito a connettermi neanche sul secondo, riparo dal primo.
			if (!onSecondServer && !isConnect && !loginAsDefault) {
				loginAsDefault = true;
				throw new GenericOrderException("LDAP Not reachable, press enter for default",e);			
				
			}
			
			// Clears the flag after a skipped throw, so the next unreachable failure throws again.
			if (!onSecondServer) {
				loginAsDefault = false;
			}
			
		}

		
		return isConnect;
	}
	
}
