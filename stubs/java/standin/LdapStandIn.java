package standin;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

/**
 * Stand-in for the LDAP directory that the plug-in's LDAPClient logs users in against, for runs on this
 * machine: UnboundID's in-memory directory server, base {@code dc=ldap-directory,dc=example}, users
 * {@code cn=<user>} with a userPassword and the attributes the client reads (localSettings, rule, group,
 * CName, CSurname, spv), loaded from an LDIF file. No schema is enforced.
 * Usage: {@code LdapStandIn <ldif file> [port, default 389]}
 */
public class LdapStandIn {

	public static InMemoryDirectoryServer start(String ldif, int port) throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=ldap-directory,dc=example");
		config.setSchema(null);
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("default", port));
		InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
		server.importFromLDIF(true, ldif);
		server.startListening();
		return server;
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 389;
		InMemoryDirectoryServer server = start(args[0], port);
		System.out.println("LDAP stand-in listening on port " + server.getListenPort() + " with "
				+ server.countEntries() + " entries");
	}
}
