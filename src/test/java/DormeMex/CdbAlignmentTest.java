package DormeMex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gifork.blackboard.BlackBoardUtility;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import testsupport.Host;

/** Job 2: CDB alignment frames set XAI_STATE; other frames wait until frame 2. */
class CdbAlignmentTest {

	@BeforeEach
	void setUp() {
		Host.reset();
	}

	@Test
	void operativeFramePublishesStateAndReleasesQueuedFrames() {
		CdbFeed.feed(1, new byte[0]);
		assertEquals(1, Host.record("XAI_STATE", "NO_ID").getSafeInt("XAI_ENV_STATE"));

		CdbFeed.feed(30, new byte[] {1, 0, '1', '2', '1', '.', '5', 0, 0, 0, 0, 0});
		assertTrue(BlackBoardUtility.getDataOpt("ENV_HDI_TABLE_FREQ").isEmpty());

		CdbFeed.operative();
		assertEquals(2, Host.record("XAI_STATE", "NO_ID").getSafeInt("XAI_ENV_STATE"));
		assertEquals(1, Host.record("ENV_HDI_TABLE_FREQ", "NO_ID").getSafeInt("N_FREQ"));
	}
}
